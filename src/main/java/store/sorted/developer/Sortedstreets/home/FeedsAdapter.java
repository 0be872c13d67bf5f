/*
 * Turns a growing list of feed items into RecyclerView rows. Items enter only through addEvent,
 * which appends one and refreshes the whole list. Rows are inflated from view_feed_item, and each
 * bound item goes to FeedsViewHolder.bindViews. The holder picks an image base path and wording by
 * the item's type, loads the image with Glide using the adapter's context, and fills in the time
 * and the first text line.
 */
package store.sorted.developer.Sortedstreets.home;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import store.sorted.developer.Sortedstreets.models.response.FeedResponse;
import store.sorted.developer.Sortedstreets.utils.AppUtils;

public class FeedsAdapter extends RecyclerView.Adapter<FeedsAdapter.FeedsViewHolder> {

    /**
     * Starts empty and never shrinks in this class. Items are shown in the order addEvent received
     * them.
     */
    private List<FeedResponse.Feed.FeedData> mListFeed = new ArrayList<>();
    private Context mContext;

    public FeedsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * notifyDataSetChanged redraws every row, so adding n items one after another triggers n full
     * refreshes.
     */
    public void addEvent(FeedResponse.Feed.FeedData response) {
        mListFeed.add(response);
        notifyDataSetChanged();
    }

    @Override
    public FeedsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedsViewHolder holder, int position) {
        holder.bindViews(mListFeed.get(position));
    }

    @Override
    public int getItemCount() {
        return mListFeed.size();
    }

    public class FeedsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.circular_image)
        CircularImageView mCircularImage;
        @Bind(R.id.tv_followers)
        TextView mTvFollowers;
        @Bind(R.id.tv_following)
        TextView mTvFollowing;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_detail)
        TextView mtvDetail;

        public FeedsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is loaded once per created holder, not once per bind, and is applied to all
            // four text views.
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mTvFollowers.setTypeface(font);
            mTvFollowing.setTypeface(font);
            mTvTime.setTypeface(font);
            mtvDetail.setTypeface(font);
        }

        /**
         * Only mTvTime and mTvFollowers get text here. mTvFollowing and mtvDetail keep whatever
         * their layout sets.
         */
        public void bindViews(FeedResponse.Feed.FeedData feed) {
            String imageUrl = null;
            // Type matching ignores case, so "Event" and "EVENT" both take this branch.
            if (feed.getType().equalsIgnoreCase("event")) {
                imageUrl = "http://media.example/admin/Event_Gallery/";
            } else if (feed.getType().equalsIgnoreCase("place")) {
                imageUrl = "http://media.example/admin/Event_Gallery/";
            }
            Glide.with(mContext)
                    .load(imageUrl + feed.getImage())
                    .error(R.drawable.error)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable>
                                target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mCircularImage);
            // Holders are reused, so a row of any other type has its time and text cleared.
            if (feed.getType().equalsIgnoreCase("event")) {
                // For both event and place rows, the time text comes from AppUtils applied to the
                // item's date.
                mTvTime.setText(AppUtils.convert24FormatTimeStamp(feed.getDate()));
                String title = "has been Added";
                // For an event named Jazz Night, the line reads "Jazz Night has been Added".
                mTvFollowers.setText(feed.getName() + " " + title);
            } else if (feed.getType().equalsIgnoreCase("place")) {
                mTvTime.setText(AppUtils.convert24FormatTimeStamp(feed.getDate()));
                // A place row puts the name first, e.g. "Cafe People are checking in this place".
                mTvFollowers.setText(feed.getName() + " People are checking in this place");
            } else {
                mTvTime.setText("");
                mTvFollowers.setText("");
            }
        }
    }
}
