/*
 * Turns a list of nav-drawer entries into drawer rows, each a title with a nested column of
 * tappable category rows. Entries arrive through subList, which appends them and asks the list to
 * redraw; getView then builds each row afresh from that list. A tap on a category passes the
 * category's getLinkRewrite value to the FilterItemClickListener method chosen by the category's
 * type.
 */
package store.sorted.developer.Sortedstreets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import store.sorted.developer.Sortedstreets.interfaces.FilterItemClickListener;
import store.sorted.developer.Sortedstreets.models.response.NavigationDrawerResponse;

/**
 * The drawer rows from the nav-drawer answer, in order. A row that carries categories lists them
 * under its title; a tap on one filters places, events or artists by its link_rewrite.
 */
public class DrawerListAdapter extends BaseAdapter {

    private final Context mContext;
    private final FilterItemClickListener mListener;
    /**
     * Only grows; nothing here removes entries.
     */
    private final List<NavigationDrawerResponse.NavList> mNavList = new ArrayList<>();

    public DrawerListAdapter(Context context, FilterItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Appends rather than replaces, so a second call with the same list shows each entry twice.
     */
    public void subList(List<NavigationDrawerResponse.NavList> navList) {
        mNavList.addAll(navList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNavList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNavList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the rows carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so categories added for an earlier position never
        // linger in this one.
        View view = LayoutInflater.from(mContext).inflate(R.layout.drawer_list_item, parent, false);
        NavigationDrawerResponse.NavList navItem = mNavList.get(position);
        ((TextView) view.findViewById(R.id.tv_drawer_title)).setText(navItem.getName());
        LinearLayout categories = (LinearLayout) view.findViewById(R.id.ll_drawer_categories);
        // An entry whose categories are null shows only its title.
        if (navItem.getCategories() != null) {
            for (final NavigationDrawerResponse.NavList.Category category : navItem.getCategories()) {
                // Each category uses the platform's one-line list item layout; it is attached to
                // the container by addView below, not at inflate time.
                TextView row = (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, categories, false);
                row.setText(category.getName());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calling equalsIgnoreCase on the literal keeps a null type from throwing.
                        // A null type or any type other than place or event goes to
                        // filterArtistList, while "Event" in any case goes to filterEventList.
                        if ("place".equalsIgnoreCase(category.getType())) {
                            mListener.filterPlaceList(category.getLinkRewrite());
                        } else if ("event".equalsIgnoreCase(category.getType())) {
                            mListener.filterEventList(category.getLinkRewrite());
                        } else {
                            mListener.filterArtistList(category.getLinkRewrite());
                        }
                    }
                });
                categories.addView(row);
            }
        }
        return view;
    }
}
