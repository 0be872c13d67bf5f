/*
 * RecyclerView adapter that inflates a grid layout for its rows and keeps an in-memory list of
 * home-screen data items, added through addList.
 */
package store.sorted.developer.Sortedstreets.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.models.response.HomeResponse;

public class HomeScreenAdapter extends RecyclerView.Adapter<HomeScreenAdapter.GridViewHolder> {

    private final List<HomeResponse.DataBean> mList;
    private final Context mContext;

    public HomeScreenAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Every add triggers a full refresh through notifyDataSetChanged, so adding items one at a
     * time redraws the list once per item.
     */
    public void addList(HomeResponse.DataBean data) {
        mList.add(data);
        notifyDataSetChanged();
    }
    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeScreenAdapter.GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_grid_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(final GridViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
