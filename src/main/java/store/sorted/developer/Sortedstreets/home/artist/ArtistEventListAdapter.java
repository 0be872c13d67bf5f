/*
 * Feeds an artist's events into a RecyclerView. The fragment adds events one at a time with
 * addEvent, each row is inflated from view_artist_event and filled by its holder, and a tap on a
 * row hands that event to the OpenDetailListener given to the constructor. The list lives only
 * here and only grows; no method removes or clears entries.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.interfaces.OpenDetailListener;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;

public class ArtistEventListAdapter extends RecyclerView.Adapter<ArtistEventListAdapter.ArtistEventViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until addEvent runs; positions given to onBindViewHolder
     * index straight into it.
     */
    private List<ArtistDetailResponse.ArtistEvent> mListEvent = new ArrayList<>();
    private Context mContext;
    /**
     * Public and also settable. The row click reads it through the getter at tap time, so
     * replacing it changes where later taps go.
     */
    public OpenDetailListener mEventListener;

    public OpenDetailListener getMEventListener() {
        return mEventListener;
    }

    public void setMEventListener(OpenDetailListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    public ArtistEventListAdapter(Context context, OpenDetailListener eventListener) {
        mContext = context;
        mEventListener = eventListener;
    }

    /**
     * Appends and redraws every row. Duplicates are not checked, so an event added twice shows
     * twice.
     */
    public void addEvent(ArtistDetailResponse.ArtistEvent response) {
        mListEvent.add(response);
        notifyDataSetChanged();
    }

    @Override
    public ArtistEventViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent supplies layout params, while false leaves the row unattached because
        // RecyclerView attaches rows itself.
        return new ArtistEventViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.view_artist_event, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ArtistEventViewHolder artistEventViewHolder, int i) {
        artistEventViewHolder.bindViews(mListEvent.get(i));
    }

    @Override
    public int getItemCount() {
        return mListEvent.size();
    }

    public class ArtistEventViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_event_name)
        TextView mTvEventName;
        @Bind(R.id.tv_event_location)
        TextView mTvEventLocation;
        @Bind(R.id.tv_timing)
        TextView mTvTiming;
        @Bind(R.id.tv_start_time)
        TextView mTvStartTime;
        @Bind(R.id.tv_end_time)
        TextView mTvEndTime;

        public ArtistEventViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(ArtistEventViewHolder.this, itemView);
        }

        public void bindViews(final ArtistDetailResponse.ArtistEvent eventList) {

            mTvEventName.setText(eventList.getEventName());
            mTvEventLocation.setText(eventList.getEventLocation());
            // The start time gets a trailing " - " so it reads as a range beside the end time, for
            // example "20:00 - " next to "23:00".
            mTvStartTime.setText(String.format("%s - ", eventList.getEventStartTime()));
            mTvEndTime.setText(eventList.getEventEndTime());
            // A tap hands this row's event to the listener, which opens its detail screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind sets a fresh listener capturing the final eventList, so a recycled
                    // row opens the event it now shows, not an earlier one.
                    getMEventListener().openDetailsPage(eventList);
                }
            });
        }
    }
}
