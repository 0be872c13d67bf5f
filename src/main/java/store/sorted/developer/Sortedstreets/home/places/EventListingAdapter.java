/*
 * Shows a growing list of event listings in a RecyclerView and reports taps back to a detail
 * listener. Callers append items one at a time with addEvent, and each append triggers a full
 * rebind in which onBindViewHolder hands the item at each position to its holder. When it is
 * created, each holder binds its views through ButterKnife and sets the asset font. On every bind
 * it fills the text and wires a row click that forwards the captured listing to the adapter's
 * current listener.
 */
package store.sorted.developer.Sortedstreets.home.places;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.utils.AppUtils;

public class EventListingAdapter extends RecyclerView.Adapter<EventListingAdapter.EventListHolder> {

    /**
     * Backing list in display order; getItemCount reports its size and positions index straight
     * into it.
     */
    private List<EventListResponse.EventList.EventListing > mListEvent =new ArrayList<>();
    private Context mContext;
    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    public OpenDetailListener mEventListener;

    public EventListingAdapter(Context context, OpenDetailListener eventListener) {
        mContext = context;
        mEventListener=eventListener;
        Log.d("ABC","EventListingAdapter"+mListEvent+" "+mContext+" "+mEventListener);
    }

    public void addEvent(EventListResponse.EventList.EventListing response) {

       // Items are only appended, never removed or replaced, so a position equals insertion order;
       // for example, the third addEvent call lands at position 2.
       mListEvent.add(response);
        // notifyDataSetChanged rebinds every visible row, not just the new one.
        notifyDataSetChanged();
        Log.d("ABC","addEvent");
    }

    @Override
    public EventListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(EventListHolder holder, int position) {
        holder.bindViews(mListEvent.get(position));
    }

    @Override
    public int getItemCount() {
        return mListEvent.size();
    }

    public class EventListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_event_name)
        TextView mTvEventName;
        @Bind(R.id.tv_place)
        TextView mTvPlace;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_start_time)
        TextView mTvStartTime;
        @Bind(R.id.tv_end_time)
        TextView mTvEndTime;

        @Bind(R.id.noDataPic)
        ImageView noDataPic;

        @Bind(R.id.vieww)
        View vieww;
        @Bind(R.id.eventData)
        LinearLayout eventData;

        public EventListHolder(View itemView) {
            super(itemView);

            // This must run before the setTypeface calls below, since the annotated fields stay
            // null until ButterKnife assigns them.
            ButterKnife.bind(this, itemView);
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mTvEventName.setTypeface(font);
            mTvPlace.setTypeface(font);
            mTvDate.setTypeface(font);
            mTvStartTime.setTypeface(font);
            mTvEndTime.setTypeface(font);
        }

        public void bindViews(final EventListResponse.EventList.EventListing artistEvent) {

            Log.d("Check","Check111");
                // Visibility is reset on every bind because holders are recycled between
                // positions, and state from an earlier item must not carry over.
                noDataPic.setVisibility(View.GONE);
                vieww.setVisibility(View.VISIBLE);
                eventData.setVisibility(View.VISIBLE);
                mTvEventName.setText(artistEvent.getEventName());
                mTvPlace.setText(artistEvent.getEventLocation());
                String date = AppUtils.getFormattedDate(artistEvent.getEventDate());
                mTvDate.setText(date);
                mTvStartTime.setText(AppUtils.convert24FormatTime(artistEvent.getEventStartTime()));
                mTvEndTime.setText("Onwards");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, not bind time, so a listener swapped
                        // in later through setMEventListener applies to rows already on screen.
                        getMEventListener().openDetailsPage(artistEvent);
                    }
                });
            }
        }

}
