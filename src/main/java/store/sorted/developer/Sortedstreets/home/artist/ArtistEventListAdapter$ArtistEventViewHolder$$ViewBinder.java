/*
 * Binds the five text views of one event row into its view holder by resource id, and unbind
 * clears them. The holder's constructor calls bind with the row's root view. So a row layout that
 * is missing any of these ids, or holds a different view type, fails when the holder is created.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.view.View;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class ArtistEventListAdapter$ArtistEventViewHolder$$ViewBinder<T extends ArtistEventListAdapter.ArtistEventViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_event_name, "field 'mTvEventName'");
    target.mTvEventName = finder.castView(view, R.id.tv_event_name, "field 'mTvEventName'");
    view = finder.findRequiredView(source, R.id.tv_event_location, "field 'mTvEventLocation'");
    target.mTvEventLocation = finder.castView(view, R.id.tv_event_location, "field 'mTvEventLocation'");
    view = finder.findRequiredView(source, R.id.tv_timing, "field 'mTvTiming'");
    target.mTvTiming = finder.castView(view, R.id.tv_timing, "field 'mTvTiming'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
  }

  @Override
  public void unbind(T target) {
    target.mTvEventName = null;
    target.mTvEventLocation = null;
    target.mTvTiming = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
  }
}
