/*
 * Holds the views of one grid cell and opens a category screen when the cell is tapped. The
 * adapter writes the item's type and id into the type and gid text views. onClick reads them back:
 * the type "event" starts EventCategoriesActivity with the id under "id", and any other type
 * starts PlaceCategoriesActivity under "place_id".
 */
package store.sorted.developer.Sortedstreets;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import store.sorted.developer.Sortedstreets.categories.EventCategoriesActivity;
import store.sorted.developer.Sortedstreets.categories.PlaceCategoriesActivity;

public class SolventViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener
{

    public TextView name;
    public ImageView pic;
    /**
     * type and gid carry the item's kind and id from binding time to click time.
     */
    public TextView type, gid;
    String EVENT_CATEGORY_ID = "id";
    String PLACE_CATEGORY_ID = "place_id";

    public SolventViewHolders(View itemView)
    {
        super(itemView);
        name = (TextView)itemView.findViewById(R.id.name);
        pic = (ImageView)itemView.findViewById(R.id.pic);
        type = (TextView)itemView.findViewById(R.id.type);
        gid = (TextView)itemView.findViewById(R.id.gid);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The id comes from whatever text the adapter last bound into gid.
        CharSequence id = gid.getText();
        if(type.getText().equals("event")) {
            Log.d("ID Click", type.getText().toString() + " . " + id.toString());
            Intent intent = new Intent(v.getContext(), EventCategoriesActivity.class);
            // parseInt throws NumberFormatException if gid holds non-numeric or empty text, so the
            // activity is never started in that case.
            intent.putExtra(EVENT_CATEGORY_ID, Integer.parseInt(id.toString()));
            v.getContext().startActivity(intent);
        }
        else
        {
            Log.d("ID Click", type.getText().toString() + " . " + id.toString());
            Intent intent = new Intent(v.getContext(), PlaceCategoriesActivity.class);
            intent.putExtra(PLACE_CATEGORY_ID, Integer.parseInt(id.toString()));
            v.getContext().startActivity(intent);
        }
    }


}
