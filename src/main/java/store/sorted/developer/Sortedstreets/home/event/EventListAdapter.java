/*
 * Feeds event listings into a RecyclerView, one row per listing, in the order they were added.
 * Callers fill it with addEvent and empty it with clearList, and each call refreshes the whole
 * list. Each row shows the name, place, start time and date, loads the event's gallery image with
 * a spinner until it arrives or fails, and sends taps on the image to the OpenDetailListener given
 * at construction.
 */
package store.sorted.developer.Sortedstreets.home.event;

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

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventViewHolder> {

    /**
     * The listener is public and also reachable through a getter and setter. The row click reads
     * it through the getter at tap time, so a listener set later is the one that gets used.
     */
    public OpenDetailListener mEventListener;
    private Context mContext;
    /**
     * The list starts empty, so getItemCount is zero until addEvent runs.
     */
    private List<EventListResponse.EventList.EventListing> mListEvent = new ArrayList<>();

    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    public EventListAdapter(Context context, OpenDetailListener eventListener) {
        mContext = context;
        mEventListener = eventListener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event, parent, false));
    }

    /**
     * Rows appear in the order of the calls, and a listing added twice shows twice.
     */
    public void addEvent(EventListResponse.EventList.EventListing response) {
        mListEvent.add(response);
        notifyDataSetChanged();
    }

    public void clearList() {
        mListEvent.clear();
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

    /**
     * The holder is non-static so that bindViews can use the adapter's mContext and listener.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_detail)
        TextView mTvDetail;
        @Bind(R.id.tv_time_onward)
        TextView mTvOnward;
        @Bind(R.id.tv_event_name)
        TextView mTvEventName;
        @Bind(R.id.tv_event_place)
        TextView mTvEventPlace;
        @Bind(R.id.iv_image_view)
        ImageView mIvImageView;
        @Bind(R.id.progress_bar)
        ProgressBar mProgressBar;
        @Bind(R.id.ll_details)
        LinearLayout mLlDetails;

        public EventViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The font is read from assets each time a holder is created, which is once per row
            // view rather than once per bind.
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mTvEventName.setTypeface(font);
            mTvEventPlace.setTypeface(font);
            mTvOnward.setTypeface(font);
            mTvDetail.setTypeface(font);
        }

        public void bindViews(final EventListResponse.EventList.EventListing list) {

            // The spinner is tinted and shown on every bind, because a recycled holder may still
            // have the spinner hidden from its previous item.
            mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, android.R.color.holo_red_dark),
                    android.graphics.PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
            // The image name is appended to a fixed base address, and a failed load shows the
            // newerror drawable. Both listener methods return false, so Glide still sets the image
            // or the error drawable itself after the spinner is hidden.
            Glide.with(mContext).load("http://events.example/admin/Event_Gallery/" + list.getGalleryImages()).error(R.drawable.newerror).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    mProgressBar.setVisibility(View.GONE);
                    return false;
                }

            }).into(mIvImageView);

            mLlDetails.setVisibility(View.VISIBLE);
            mTvEventName.setText(list.getEventName());
            mTvOnward.setText(String.format("%s Onwards", AppUtils.convert24FormatTime(list.getEventStartTime())));
            mTvEventPlace.setText(list.getEventLocation());
            // The date line shows the same formatted date that the fragment's filters parse.
            mTvDetail.setText(AppUtils.getFormattedDate(list.getEventDate()));

            // A new listener is set on each bind, so a tap carries this row's current listing and
            // not the one the holder showed before.
            mIvImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMEventListener().openDetailsPage(list);
                }
            });


        }
    }
}
