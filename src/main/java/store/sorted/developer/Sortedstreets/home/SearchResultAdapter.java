/*
 * Adapter that lists search results as rows with a name, a round image and a header block, and
 * opens a detail page through an OpenDetailListener when a row is tapped. Items arrive one at a
 * time through addList. getItemViewType is not overridden and onCreateViewHolder builds only
 * ResultViewHolder, so that holder binds every position. A null item is drawn as the no-result
 * row.
 */
package store.sorted.developer.Sortedstreets.home;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.SearchResultResponse;

public class SearchResultAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Created empty in the constructor and grown only by addList; it can hold null entries.
     */
    private List<SearchResultResponse.SearchList.SearchListing> mSearchList;
    private View view;
    private OpenDetailListener listener;
    private final int DEMO1 = 0;
    private final int DEMO2 = 1;

    /**
     * Read at click time by each row, so a listener set later through setListener is the one
     * called.
     */
    public OpenDetailListener getListener() {
        return listener;
    }

    public void setListener(OpenDetailListener listener) {
        this.listener = listener;
    }

    public SearchResultAdapter(Context context, OpenDetailListener openDetailListener) {
        this.mContext = context;
        mSearchList = new ArrayList<>();
        this.listener = openDetailListener;
    }

    /**
     * Each call appends one item and redraws the whole list, so adding n items one by one triggers
     * n full rebinds.
     */
    public void addList(SearchResultResponse.SearchList.SearchListing searchListing) {
        mSearchList.add(searchListing);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Replaces the constructor's context with the parent's; the holders load images through
        // Glide.with(mContext), so they use this one.
        mContext = parent.getContext();
        this.view = parent;
        View v1 = inflater.inflate(R.layout.simple_list, parent, false);
        viewHolder = new ResultViewHolder(v1);
        return viewHolder;
    }

    /**
     * The cast holds because onCreateViewHolder returns only ResultViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ResultViewHolder) holder).bindViews(mSearchList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSearchList != null ? mSearchList.size() : 0;
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mText;
        @Bind(R.id.circular_image)
        CircularImageView mCircularImage;
        @Bind(R.id.tv_header)
        TextView mTvHeader;
        @Bind(R.id.ll_layout)
        LinearLayout mLlLayout;
        @Bind(R.id.ll_header)
        LinearLayout mLlHeader;

        public ResultViewHolder(View itemView) {
            super(itemView);
            // Binding must come before setTypeface, since the fields are null until ButterKnife
            // fills them.
            ButterKnife.bind(this, itemView);
            // The font is loaded from assets once per holder rather than on every bind.
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mText.setTypeface(font);
            mTvHeader.setTypeface(font);
        }

        /**
         * Null shows the no-result row. Otherwise getType() must not be null, and a type of
         * exactly "Header" binds nothing; any other type hides the header block.
         */
        public void bindViews(final SearchResultResponse.SearchList.SearchListing searchListing) {
            if (searchListing == null) {
                    noResultFound();
            } else {
                // equals is case-sensitive, so only an exact "Header" skips this block; rows bound
                // here hide the header block that noResultFound shows.
                if(!searchListing.getType().equals("Header")){
                    mLlHeader.setVisibility(View.GONE);
                    mText.setText(searchListing.getName());
                    Glide.with(mContext)
                            .load("http://shop.example/admin/Places_Gallery/1461177804IMG_23032016_002051.png")
                            .error(R.drawable.error)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // Returning false leaves the rest of the failure handling to
                                    // Glide.
                                    mCircularImage.setVisibility(View.GONE);
                                    return false;
                                }
                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Resetting to visible matters because holders are recycled: a
                                    // row whose image failed earlier would otherwise stay hidden.
                                    mCircularImage.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            })
                            .into(mCircularImage);
                    // The handler captures this row's item, so a tap passes exactly it to
                    // openDetailsPage.
                    mLlLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getListener().openDetailsPage(searchListing);
                        }
                    });
                }
            }

        }

        /**
         * Shows the header block and the try_again text in the name field, which opens nothing.
         */
        public void noResultFound() {
            mLlHeader.setVisibility(View.VISIBLE);
            mText.setText(R.string.try_again);
            // Removes any click handler a recycled holder still carries from an earlier result
            // row.
            mLlLayout.setOnClickListener(null);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_header_view)
        TextView mTvHeaderView;
        @Bind(R.id.ll_header_view)
        LinearLayout mLlHeaderView;
        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
