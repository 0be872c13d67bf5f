/*
 * RecyclerView adapter for the trending events list. HomeFragment appends listings with addEvent,
 * and each row shows the event image, name, place with start time, and a details link. Each holder
 * is created from view_event and sets a bundled font on its three text views once. bindViews then
 * runs for every position: it loads the image with Glide while a spinner shows and hands a details
 * tap to the listener given at construction, passing that row's listing object.
 */
package store.sorted.developer.Sortedstreets.home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.utils.AppUtils;

public class HomeTrendingAdapter extends RecyclerView.Adapter<HomeTrendingAdapter.EventViewHolder> {
    /**
     * Starts empty and only grows. Positions index straight into it, so row order is the order of
     * the addEvent calls.
     */
    private List<EventListResponse.EventList.EventListing> mListEvent = new ArrayList<>();
    public OpenDetailListener mEventListener;
    /**
     * Used for the spinner colour and for Glide; the inner holders read it from the adapter.
     */
    private Context mContext;

    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    public HomeTrendingAdapter(Context context, OpenDetailListener listener) {
        mContext = context;
        mEventListener = listener;
    }


    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event, parent, false));
    }

    /**
     * Refreshes the whole list after each append, not just the one inserted row.
     */
    public void addEvent(EventListResponse.EventList.EventListing response) {
        mListEvent.add(response);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        holder.bindViews(mListEvent.get(position));
    }

    @Override
    public int getItemCount() {
        return mListEvent.size();
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image_view)
        ImageView mIvImageView;
        @Bind(R.id.tv_event_name)
        TextView mTvEventName;
        @Bind(R.id.tv_event_place)
        TextView mTvEventPlace;
        @Bind(R.id.tv_detail)
        TextView mTvDetail;
        @Bind(R.id.progress_bar)
        ProgressBar mProgressBar;
        @Bind(R.id.ll_details)
        LinearLayout mLlDetails;

        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Loaded once per holder, not on every bind. Holders are reused across positions, so
            // the font stays in place through rebinding.
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mTvEventName.setTypeface(font);
            mTvEventPlace.setTypeface(font);
            mTvDetail.setTypeface(font);
        }

        public void bindViews(final EventListResponse.EventList.EventListing list) {
            // The spinner is tinted red and shown on every bind, because a reused holder may have
            // hidden it after its previous image loaded.
            mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, android.R.color.holo_red_dark),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            // The image path is the listing's gallery image value appended to a fixed base; on
            // failure Glide shows the error drawable.
            Glide.with(mContext).load("http://images.example/admin/Event_Gallery/" + list.getGalleryImages()).error(R.drawable.error).listener(new RequestListener<String, GlideDrawable>() {
                // Both callbacks return false so Glide still places the drawable, whether the
                // error image or the loaded one, into the view itself. Returning true would leave
                // that to this listener.
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    mLlDetails.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(mIvImageView);
            mTvEventName.setText(list.getEventName());
            // The location and the start time, as formatted by AppUtils.convert24FormatTime, are
            // each followed by two tabs and then "Onward". For example, location L and time T give
            // "L\t\tT\t\tOnward".
            mTvEventPlace.setText(String.format("%s\t\t%s\t\tOnward", list.getEventLocation(),
                    AppUtils.convert24FormatTime(list.getEventStartTime())));
            // A new listener is set on each bind and captures this row's listing, so a reused
            // holder reports the listing it now shows.
            mTvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMEventListener().openDetailsPage(list);

                }
            });

        }
    }
}
