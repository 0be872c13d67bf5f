/*
 * RecyclerView adapter listing users. Each row shows a Glide-loaded image, the first name and a
 * follower count, and a click on the row passes that user to an OpenDetailListener. Users are
 * appended one at a time through addUsers, and each call redraws the whole list. setNoData
 * replaces the list with null, after which the adapter reports a single row drawn as a "no item"
 * message. The holder switches between the content layout and the empty text on every bind,
 * because a recycled row may have last shown either state.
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

public class UserProfileUserAdapter extends RecyclerView.Adapter<UserProfileUserAdapter.ItemViewHolder> {

    /**
     * Used by Glide.with in bindObject to tie image loads to this context.
     */
    private Context mContext;
    /**
     * Null marks no-data mode; otherwise each position maps directly to one entry.
     */
    private List<UserDetailResponse.UserList> mUserList;

    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    /**
     * Read through the getter when a row is clicked, not when it is bound, so a listener set later
     * also applies to rows already on screen.
     */
    public OpenDetailListener mEventListener;

    /**
     * The list starts empty, so getItemCount returns 0 until the first addUsers call.
     */
    public UserProfileUserAdapter(Context context, OpenDetailListener eventDetailsListener) {
        mContext = context;
        mEventListener = eventDetailsListener;
        mUserList = new ArrayList<>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_sorted_items, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // In no-data mode getItemCount returns 1, so only position 0 is bound here, and it gets
        // the empty view.
        if (mUserList != null) {
            holder.bindObject(mUserList.get(position));
        } else {
            holder.setEmptyData();
        }
    }

    @Override
    public int getItemCount() {
        // A single row shows the "no item" view once setNoData() was called
        return mUserList == null ? 1 : mUserList.size();
    }

    public void addUsers(UserDetailResponse.UserList users) {
        mUserList.add(users);
        // Rebinds every visible row, not only the one just appended.
        notifyDataSetChanged();
    }

    public void setNoData() {
        // This only swaps the list; no notify call is made here, so the single "no item" row
        // appears at the adapter's next refresh.
        mUserList = null;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by the generated ViewBinder when ButterKnife.bind runs.
         */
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

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen before the typeface calls below, because the fields are null
            // until then; the font asset is loaded again for every holder created.
            ButterKnife.bind(this, itemView);
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mTvItemName.setTypeface(typeface);
            mTvFollowersNumber.setTypeface(typeface);
            mTvNoItem.setTypeface(typeface);
        }

        public void bindObject(final UserDetailResponse.UserList userList) {
            // Shows the content and hides the empty text, undoing an earlier setEmptyData on this
            // recycled holder.
            mLayout.setVisibility(View.VISIBLE);
            mTvNoItem.setVisibility(View.GONE);

            // Both listener callbacks return false, so Glide still applies the loaded image, or
            // the error drawable when loading fails.
            Glide.with(mContext)
                    .load(userList.getImage())
                    .error(R.drawable.error)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mCircularImage);

            mTvItemName.setText(userList.getFirst_name());
            // %s takes the count whatever its type, so a count of 12 displays as "12 FOLLOWERS".
            mTvFollowersNumber.setText(String.format("%s FOLLOWERS", userList.getCount()));

            // The listener captures this row's user and is replaced on each bind, so a recycled
            // row always opens its current user.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMEventListener().openDetailsPage(userList);
                }
            });
        }

        public void setEmptyData() {
            mLayout.setVisibility(View.GONE);
            mTvNoItem.setVisibility(View.VISIBLE);
            // Clears the listener left from a previous content binding, so the empty row does
            // nothing when tapped.
            itemView.setOnClickListener(null);
        }
    }
}
