/*
 * Lists places in a RecyclerView, each row showing a remote image, name, address, opening hours
 * and rating, and reports image taps to a detail listener. Places are appended one at a time
 * through addPlaces, and each append rebinds every visible row. A holder gets its views through
 * ButterKnife and the asset font when it is created. On each bind it starts a spinner, loads the
 * image with Glide and fills the text fields. The inner holder reads the adapter's context and
 * listener, so all rows share both.
 */
package store.sorted.developer.Sortedstreets.home.places;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.PlacesResponse;
import store.sorted.developer.Sortedstreets.utils.AppUtils;

public class PlacesListAdapter extends RecyclerView.Adapter<PlacesListAdapter.PlaceViewHolder> {

    private List<PlacesResponse.PlaceList.PlaceListing> mListPlaces = new ArrayList<>();


    private Context mContext;
    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    public OpenDetailListener mEventListener;

    /**
     * The context is kept for the holders' Glide requests and color lookups during binding.
     */
    public PlacesListAdapter(Context context, OpenDetailListener eventListener) {
        mContext = context;
        mEventListener=eventListener;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_places_events, parent, false));
    }

    public void addPlaces(PlacesResponse.PlaceList.PlaceListing response) {
        // This only appends, so the new item takes the next position; after three calls the list
        // holds positions 0 to 2.
        mListPlaces.add(response);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        holder.bindViews(mListPlaces.get(position));
    }

    @Override
    public int getItemCount() {
        return mListPlaces.size();
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_image_view)
        ImageView mIvImageView;
        @Bind(R.id.tv_event_name)
        TextView mTvEventName;
        @Bind(R.id.tv_event_place)
        TextView mTvEventPlace;
        @Bind(R.id.tv_open_time)
        TextView mTvOpenTime;
        @Bind(R.id.tv_close_time)
        TextView mTvCloseTime;
        @Bind(R.id.tv_rating)
        TextView mTvRating;
        @Bind(R.id.tv_detail)
        TextView mTvDetail;
        @Bind(R.id.progress_bar)
        ProgressBar mProgressBar;
        @Bind(R.id.ll_details)
        LinearLayout mLlDetails;




        public PlaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(),"Fonts/clanbook.ttf");
            mTvEventName.setTypeface(font);
            mTvEventPlace.setTypeface(font);
            mTvOpenTime.setTypeface(font);
            mTvCloseTime.setTypeface(font);
            mTvRating.setTypeface(font);
            mTvDetail.setTypeface(font);
        }
        public void bindViews(final PlacesResponse.PlaceList.PlaceListing list) {

            // The spinner's drawable is tinted by multiplying with dark red, then shown until the
            // image load finishes, whether it succeeds or fails.
            mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, android.R.color.holo_red_dark), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            // The request URL is a fixed gallery base path plus the listing's image name, and a
            // failed load shows the newerror drawable.
            Glide.with(mContext).load("http://images.example/admin/Places_Gallery/"+list.getPlacesImage())
                    .error(R.drawable.newerror).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    // Returning false in both callbacks leaves Glide to put the loaded image or
                    // the error drawable into the view itself; the callbacks only change
                    // visibility.
                    return false;
                }
                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    // The details block is revealed only after the image loads successfully; a
                    // failed load leaves its visibility as it was.
                    mLlDetails.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(mIvImageView);
            // A missing average shows a placeholder. Otherwise the string is parsed as a number
            // and rounded to one decimal in the default locale, so "4.25" gives 4.3 and "3" gives
            // 3.0. The value must be numeric, or parseDouble throws.
            if (list.getAverage() == null) {
                mTvRating.setText("Not Yet Rated");
            } else {
                mTvRating.setText( String.format("%.1f",Double.parseDouble(list.getAverage())));
            }
            mTvEventName.setText(list.getPName());
            mTvEventPlace.setText(list.getPAddress());
            mTvCloseTime.setText(AppUtils.convert24FormatTime(list.getPCloseTime()));
            // The trailing separator makes the open and close times read as one range across the
            // two text views.
            mTvOpenTime.setText(AppUtils.convert24FormatTime(list.getPOpenTime())  + " - ");
            Log.d("asdasdsd",AppUtils.convert24FormatTime(list.getPOpenTime()));
            // Only the image is clickable, not the whole row; the listener is read at click time
            // and receives the captured listing.
            mIvImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMEventListener().openDetailsPage(list);
                }
            });

        }

    }
}
