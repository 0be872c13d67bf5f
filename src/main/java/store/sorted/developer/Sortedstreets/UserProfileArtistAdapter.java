/*
 * Feeds a RecyclerView a list of artists, one row per artist, each showing a circular picture, the
 * name and a follower count. Callers fill the list one artist at a time with addArtists, which
 * redraws the whole list. onCreateViewHolder inflates the shared row layout, and onBindViewHolder
 * hands the artist at that position to the holder. Tapping a row passes that artist to the
 * OpenDetailListener held by the adapter. The context given to the constructor is the one Glide
 * loads pictures with.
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

public class UserProfileArtistAdapter extends
        RecyclerView.Adapter<UserProfileArtistAdapter.ItemViewHolder> {

    /**
     * Receives the tapped artist from each row's click handler. It is read through
     * getMEventListener at click time, so a listener set later with setMEventListener also applies
     * to rows that are already bound.
     */
    public OpenDetailListener mEventListener;
    /**
     * Starts empty and only grows. Its size is the row count, so each position maps directly onto
     * a list index.
     */
    private List<UserDetailResponse.ArtistList> mArtistList;
    private Context mContext;

    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    /**
     * The list starts empty, so the RecyclerView shows no rows until addArtists is called.
     */
    public UserProfileArtistAdapter(Context mContext, OpenDetailListener mEventListener) {
        this.mContext = mContext;
        this.mEventListener = mEventListener;
        mArtistList = new ArrayList<>();
    }

    /**
     * Every row uses the same layout, and viewType is ignored. Inflating with attachToRoot false
     * lets the RecyclerView add the view itself while still applying the parent's layout
     * parameters.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sorted_items, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindObject(mArtistList.get(position));
    }

    @Override
    public int getItemCount() {
        return mArtistList.size();
    }

    /**
     * Appends one artist at the end and redraws every row, not only the new one, so adding n
     * artists one at a time triggers n full rebinds. Duplicate artists are kept as separate rows.
     */
    public void addArtists(UserDetailResponse.ArtistList artistList) {
        mArtistList.add(artistList);
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one row. The same holder is rebound to different artists as rows scroll,
     * so bindObject sets every view it touches each time.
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
         * ButterKnife.bind must run first so the text fields exist before the font is applied. The
         * font is read from the app assets once per holder created, not once per bind.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface customFont1 = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mTvItemName.setTypeface(customFont1);
            mTvFollowersNumber.setTypeface(customFont1);
            mTvNoItem.setTypeface(customFont1);
        }

        public void bindObject(final UserDetailResponse.ArtistList list) {
            // Forces the content layout visible and the no-item text hidden, so the row shows
            // artist data whatever visibility the layout or a previous bind left behind.
            mLayout.setVisibility(View.VISIBLE);
            mTvNoItem.setVisibility(View.GONE);
            // The artist's picture file name is appended to a fixed base address, and the error
            // drawable is shown if loading fails. Both listener callbacks return false, which
            // leaves Glide to do its default handling: it sets the loaded image or the error
            // drawable on mCircularImage.
            Glide.with(UserProfileArtistAdapter.this.mContext).
                    load("http://media.example/admin/Artist_Picture/" + list.getArtist_picture())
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
            mTvItemName.setText(list.getArtist_name());
            // The count is formatted with %s, so any value prints through its string form; a count
            // of 12 gives "12 FOLLOWERS".
            mTvFollowersNumber.setText(String.format("%s FOLLOWERS", list.getCount()));

            // A new listener replaces the one from the row's previous artist, so a recycled row
            // opens the artist now bound to it, captured here as the final parameter list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserProfileArtistAdapter.this.getMEventListener().openDetailsPage(list);
                }
            });
        }
    }
}
