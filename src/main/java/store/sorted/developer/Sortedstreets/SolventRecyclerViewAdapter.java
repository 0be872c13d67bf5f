/*
 * Fills a grid of Shows items, each with a name, an image loaded through Picasso, a type and an
 * id. The adapter writes the type and id into the row's text views, and SolventViewHolders.onClick
 * later reads them back to pick which screen to open. Binds with an Integer payload redo the same
 * field updates. The item list is the caller's own list object, so clearList empties it for the
 * caller too.
 */
package store.sorted.developer.Sortedstreets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SolventRecyclerViewAdapter extends RecyclerView.Adapter<SolventViewHolders>
{

    private List<Shows> itemList;
    private Context context;
/**
 * Holds the most recently inflated row; binding uses it only as the context for Picasso.
 */
View layoutView;
    String EVENT_CATEGORY_ID = "id";
    String PLACE_CATEGORY_ID = "place_id";
String type;
    String gid;
    public SolventRecyclerViewAdapter(Context context, List<Shows> itemList) {
        this.itemList = itemList;
        this.context = context;

    }

    @Override
    public SolventViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against parent without being attached, and the RecyclerView
        // attaches it later.
        layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_activity_row_grid_item, parent, false);
        SolventViewHolders rcv = new SolventViewHolders(layoutView);
        return rcv;
    }

    /**
     * Clears the list passed to the constructor in place, then redraws so the grid shows no items.
     */
    public void clearList(){
        itemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SolventViewHolders holder,  final int position) {
        holder.name.setText(itemList.get(position).getName());
        Log.d("ID PIC", itemList.get(position).getPic());
       // The same drawable is used as both placeholder and error image, so a row shows it while
       // loading and also if loading fails.
       Picasso.with(layoutView.getContext()).load(itemList.get(position).getPic()).placeholder(context.getResources().getDrawable(R.drawable.newerror)).error(context.getResources().getDrawable(R.drawable.newerror)).into(holder.pic);
          holder.type.setText(itemList.get(position).getType());
        // The id is stored as view text because the click handler takes the id from there and not
        // from the list.
        holder.gid.setText(itemList.get(position).getID());
        // The typeface is read from assets on every bind and is applied only to the name.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "Fonts/clanbook.ttf");
        holder.name.setTypeface(font);

    }


    /**
     * A payload bind rebinds only when the first payload is an Integer; other payloads leave the
     * row unchanged. Unlike the full bind, this path does not reset the typeface.
     */
    @Override
    public void onBindViewHolder(SolventViewHolders holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
//only update if payload is an Integer
            if (payloads.get(0) instanceof Integer) {
                holder.name.setText(itemList.get(position).getName());
                Log.d("ID PIC", itemList.get(position).getPic());
                Picasso.with(layoutView.getContext()).load(itemList.get(position).getPic()).placeholder(context.getResources().getDrawable(R.drawable.newerror)).error(context.getResources().getDrawable(R.drawable.newerror)).into(holder.pic);
                holder.type.setText(itemList.get(position).getType());
                holder.gid.setText(itemList.get(position).getID());
                // These fields keep the type and id of the row bound last through a payload
                // update.
                type = itemList.get(position).getType();
                gid = itemList.get(position).getID();
            }
        }else
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }


}
