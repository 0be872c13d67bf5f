/*
 * Feeds a RecyclerView the events on a user profile. Each event gets one row with its gallery
 * image, name and follower count. Once setNoData has been called, the list shows a single no-item
 * placeholder row instead. addEvents appends one event and redraws. setNoData replaces the list
 * with null, and both getItemCount and onBindViewHolder check for null, so that state renders
 * exactly one placeholder row. Tapping an event row hands that event to the OpenDetailListener,
 * while the placeholder row ignores taps.
 */
package store.sorted.developer.Sortedstreets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.UserDetailResponse;

public class UserProfileEventAdapter extends RecyclerView.Adapter<UserProfileEventAdapter.ItemViewHolder> {

    /**
     * Read through getMEventListener when a row is tapped, so replacing it with setMEventListener
     * affects rows that are already bound.
     */
    public OpenDetailListener mEventListener;
    /**
     * Null means no events and yields one placeholder row, while an empty non-null list yields no
     * rows at all. Only setNoData sets it to null.
     */
    private List<UserDetailResponse.EventList> mEventList;
    private Context mContext;
    private ItemViewHolder mHolder;

    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    public UserProfileEventAdapter(Context mContext, OpenDetailListener mEventListener) {
        this.mContext = mContext;
        this.mEventListener = mEventListener;
        mEventList = new ArrayList<>();
    }

    /**
     * One layout serves both event rows and the placeholder; which one shows is decided per bind
     * by toggling visibility, so viewType is ignored.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sorted_items, parent, false));
    }

    /**
     * An empty non-null list reports zero rows, so in practice this branch runs in the null case
     * at position 0. The holder is switched to its empty state there instead of indexing into the
     * list.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (mEventList == null || mEventList.size()==0) {
            holder.setEmptyData();
        } else {
            holder.bindObject(mEventList.get(position));
        }
    }

    /**
     * After setNoData this returns 1; after three addEvents calls on a fresh adapter it returns 3.
     */
    @Override
    public int getItemCount() {
        // one placeholder row when there is no data
        return mEventList != null ? mEventList.size() : 1;
    }

    /**
     * Appends one event and redraws every row. It requires the list to be non-null, that is,
     * setNoData has not been called before it.
     */
    public void addEvents(UserDetailResponse.EventList eventList) {
        mEventList.add(eventList);
        notifyDataSetChanged();
    }

    /**
     * Switches to the placeholder state by dropping the list. It does not notify the RecyclerView,
     * so a caller that needs the change shown at once must trigger a refresh itself.
     */
    public void setNoData() {
        mEventList = null;
    }


    /**
     * Holds one row's views. Because holders are recycled between event rows and the placeholder,
     * bindObject and setEmptyData each set visibility and the click listener in full.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.circular_image)
        CircularImageView mCircularImage;
        @Bind(R.id.tv_item_name)
        TextView mTvItemName;
        @Bind(R.id.tv_followers_number)
        TextView mTvFollowersNumber;
        @Bind(R.id.iv_view_detail)
        ImageView mIvViewDetail;
        @Bind(R.id.tv_no_item)
        TextView mTvNoItem;
        @Bind(R.id.ll_view)
        LinearLayout mLayout;

        /**
         * The custom font is loaded from assets once per holder and applied to the three text
         * views, after ButterKnife.bind has filled them.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface customFont1 = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mTvItemName.setTypeface(customFont1);
            mTvFollowersNumber.setTypeface(customFont1);
            mTvNoItem.setTypeface(customFont1);
        }

        /**
         * Undoes setEmptyData: the content layout becomes visible and the no-item text is hidden,
         * since this holder may have shown the placeholder before.
         */
        public void bindObject(final UserDetailResponse.EventList list) {
            mLayout.setVisibility(View.VISIBLE);
            mTvNoItem.setVisibility(View.GONE);
            // The event's image file name is appended to a fixed gallery base address. Both
            // listener callbacks return false, leaving Glide to set the image or the error
            // drawable on mCircularImage itself.
            Glide.with(UserProfileEventAdapter.this.mContext).
                    load("http://media.example/admin/Event_Gallery/" + list.getImage())
                    .error(R.drawable.error).listener(new RequestListener<String, GlideDrawable>() {

                                                          @Override
                                                          public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                              return false;
                                                          }

                                                          @Override
                                                          public boolean onResourceReady(GlideDrawable
                                                                                                 resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                              return false;
                                                          }
                                                      }
            ).into(mCircularImage);
            mTvItemName.setText(list.getName().toString());
            // With %s, a count of 7 prints as "7 FOLLOWERS".
            mTvFollowersNumber.setText(String.format("%s FOLLOWERS", list.getCount()));
            // Replaces any previous row's listener so a tap opens the event now bound to this
            // holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserProfileEventAdapter.this.getMEventListener().openDetailsPage(list);
                }
            });
        }

        /**
         * Hides the content, shows the no-item text and removes the click listener so tapping the
         * placeholder does nothing. bindObject reverses all three.
         */
        public void setEmptyData() {
            mLayout.setVisibility(View.GONE);
            mTvNoItem.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(null);
        }
    }
}
