/*
 * Fills an EventListHolder's view fields from an inflated event row and clears them again. For
 * each field, bind looks the view up by its layout id in the source and casts it to the field's
 * type before assigning it, and unbind sets every one of those fields back to null.
 * ButterKnife.bind on a holder runs bind, so the holder's fields are usable only after that call.
 */
package store.sorted.developer.Sortedstreets.home.places;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class EventListingAdapter$EventListHolder$$ViewBinder<T extends EventListingAdapter.EventListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, so every id listed here must exist in the row layout.
        view = finder.findRequiredView(source, R.id.tv_event_name, "field 'mTvEventName'");
        target.mTvEventName = finder.castView(view, R.id.tv_event_name, "field 'mTvEventName'");
        view = finder.findRequiredView(source, R.id.tv_place, "field 'mTvPlace'");
        target.mTvPlace = finder.castView(view, R.id.tv_place, "field 'mTvPlace'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.noDataPic, "field 'noDataPic'");
        target.noDataPic = finder.castView(view, R.id.noDataPic, "field 'noDataPic'");
        view = finder.findRequiredView(source, R.id.vieww, "field 'vieww'");
        // vieww is typed as a plain View, so the found view is assigned directly without castView.
        target.vieww = view;
        view = finder.findRequiredView(source, R.id.eventData, "field 'eventData'");
        target.eventData = finder.castView(view, R.id.eventData, "field 'eventData'");
    }

    @Override
    public void unbind(T target) {
        target.mTvEventName = null;
        target.mTvPlace = null;
        target.mTvDate = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.noDataPic = null;
        target.vieww = null;
        target.eventData = null;
    }
}
