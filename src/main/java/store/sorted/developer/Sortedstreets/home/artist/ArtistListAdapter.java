/*
 * Holds the artist listings in memory and shows each one as a grid cell with the artist's name and
 * picture. Listings are added one at a time with addApplication, which refreshes the whole list.
 * Each ArtistViewHolder loads its picture with Glide and shows a red spinner until the load ends
 * either way. A tap on the picture hands that cell's listing to the OpenDetailListener.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import store.sorted.developer.Sortedstreets.models.response.ArtistListReponse;

public class ArtistListAdapter extends RecyclerView.Adapter<ArtistListAdapter.ArtistViewHolder> {

    /**
     * List order is display order: the element at index n is drawn at grid position n.
     */
    private List<ArtistListReponse.ArtistListing> mListArtist = new ArrayList<>();
    /**
     * Each adapter keeps its own context and listener, which its holders use.
     */
    private Context mContext;
    /**
     * onClick reads the listener through getMArtistListener at tap time, so a listener set later
     * also applies to cells already on screen.
     */
    public OpenDetailListener mArtistListener;

    public OpenDetailListener getMArtistListener() {
        return mArtistListener;
    }

    public void setMArtistListener(OpenDetailListener mArtistListener) {
        this.mArtistListener = mArtistListener;
    }

    public ArtistListAdapter(Context context, OpenDetailListener Listener) {
        mContext = context;
        mArtistListener = Listener;
    }

    /**
     * Nothing checks for duplicates, so a listing added twice appears twice. notifyDataSetChanged
     * redraws every visible row, not just the new one.
     */
    public void addApplication(ArtistListReponse.ArtistListing response) {
        mListArtist.add(response);
        notifyDataSetChanged();
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument inflates the row against the parent without attaching it, because
        // RecyclerView attaches rows itself.
        return new ArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_artist_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes an existing listing.
        holder.bindView(mListArtist.get(position));
    }

    @Override
    public int getItemCount() {
        return mListArtist.size();
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.circular_image)
        CircularImageView mCircularImage;

        @Bind(R.id.tv_artist_name)
        TextView mTvArtistName;

        @Bind(R.id.progress_bar)
        ProgressBar mProgressbar;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * This also runs when a recycled holder is reused, so it resets the name, the spinner, the
         * picture load and the click listener each time.
         */
        public void bindView(final ArtistListReponse.ArtistListing response) {
            mTvArtistName.setText(response.getArtistName());


            // Tints the spinner red by multiplying its drawable's colors with holo_red_dark.
            mProgressbar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, android.R.color.holo_red_dark), PorterDuff.Mode.MULTIPLY);
            mProgressbar.setVisibility(View.VISIBLE);

            // The listing's picture file name is appended to a fixed base path. If the load fails,
            // the error drawable is shown instead.
            Glide.with(mContext).load("http://images.example/admin/Artist_Picture/" + response.getArtistPicture())
                    .error(R.drawable.error).listener(new RequestListener<String, GlideDrawable>() {
                // Both callbacks hide the spinner and return false, so Glide still puts the error
                // image or the loaded image into the target itself.
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    mProgressbar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    mProgressbar.setVisibility(View.GONE);
                    return false;
                }
            }).into(mCircularImage);

            mCircularImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMArtistListener().openDetailsPage(response);
                }
            });
        }
    }
}
