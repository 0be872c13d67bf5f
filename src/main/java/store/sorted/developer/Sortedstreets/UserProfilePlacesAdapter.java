/*
 * Feeds a RecyclerView the places on a user profile, one row per place, each showing its gallery
 * image, name and follower count. addPlaces appends one place and redraws the whole list.
 * onBindViewHolder hands the place at each position to the holder, which fills the row and wires a
 * tap to the OpenDetailListener. setNoData replaces the list with null, after which getItemCount
 * reports zero rows. The holder also has an empty state that hides the content and shows the
 * no-item text.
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

public class UserProfilePlacesAdapter extends
        RecyclerView.Adapter<UserProfilePlacesAdapter.ItemViewHolder> {

    /**
     * Read through getMEventListener at tap time, so setMEventListener also takes effect for rows
     * already on screen.
     */
    public OpenDetailListener mEventListener;
    /**
     * Starts as an empty list. A null list counts as zero rows in getItemCount, and only setNoData
     * makes it null.
     */
    private List<UserDetailResponse.PlaceList> mPlaceList;
    private Context mContext;

    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    /**
     * The list starts empty, so nothing shows until addPlaces is called.
     */
    public UserProfilePlacesAdapter(Context mContext, OpenDetailListener mEventListener) {
        this.mContext = mContext;
        this.mEventListener = mEventListener;
        mPlaceList = new ArrayList<>();
    }

    /**
     * Appends one place and redraws every row. It requires the list to still be non-null, so it
     * must not follow setNoData. Duplicates become separate rows.
     */
    public void addPlaces(UserDetailResponse.PlaceList places) {
        mPlaceList.add(places);
        notifyDataSetChanged();
    }

    /**
     * All rows share one layout and viewType is ignored. Passing false for attachToRoot lets the
     * RecyclerView attach the view while keeping the parent's layout parameters.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sorted_items, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // getItemCount returns the list size, so a non-empty list has an entry for every position
        // the RecyclerView asks for.
        if (mPlaceList.size() != 0) {
            holder.bindObject(mPlaceList.get(position));
        } else {
            holder.setEmptyData();
            notifyDataSetChanged();
        }
    }

    /**
     * Two addPlaces calls on a fresh adapter give 2. After setNoData it gives 0 instead of failing
     * on the null list.
     */
    @Override
    public int getItemCount() {
        return mPlaceList != null ? mPlaceList.size() : 0;
    }

    /**
     * Drops the list without notifying the RecyclerView. Rows already shown stay until the next
     * refresh, which then shows none.
     */
    public void setNoData() {
        mPlaceList = null;
    }


    /**
     * Holds one row's views. It is reused across places while scrolling, so each bind sets
     * visibility, text, image and click listener anew.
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
         * The font is loaded from assets once per holder and applied to the three text views. This
         * must follow ButterKnife.bind so those fields are set.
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
         * Restores the content layout and hides the no-item text, undoing any earlier setEmptyData
         * on this recycled holder.
         */
        public void bindObject(final UserDetailResponse.PlaceList list) {
            mLayout.setVisibility(View.VISIBLE);
            mTvNoItem.setVisibility(View.GONE);
            // The place's image file name is appended to a fixed gallery base address. Returning
            // false from both callbacks lets Glide set the image, or the error drawable, on
            // mCircularImage.
            Glide.with(UserProfilePlacesAdapter.this.mContext).
                    load("http://media.example/admin/Places_Gallery/" + list.getPlaces_image())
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
            mTvItemName.setText(list.getP_name());
            // The count is inserted through %s, so 5 becomes "5 FOLLOWERS".
            mTvFollowersNumber.setText(String.format("%s FOLLOWERS", list.getCount()));
            // Each bind installs a fresh listener capturing this place, replacing the one left by
            // the holder's previous place.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserProfilePlacesAdapter.this.getMEventListener().openDetailsPage(list);
                }
            });
        }



        /**
         * Hides the content, shows the no-item text and clears the click listener so the row does
         * nothing when tapped. bindObject reverses each step.
         */
        public void setEmptyData() {
            mLayout.setVisibility(View.GONE);
            mTvNoItem.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(null);
        }
    }
}
