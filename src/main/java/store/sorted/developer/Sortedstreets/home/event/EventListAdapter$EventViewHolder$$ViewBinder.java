/*
 * Attaches one event row's views to its holder. bind looks up each of the seven ids in the row
 * view, casts the view to the field's type and stores it, and unbind sets all seven fields back to
 * null. Every lookup is required, so the row layout must contain all seven ids or binding fails
 * with an error naming the field. No click listener is set here; the image tap is wired in the
 * adapter's bindViews.
 */
package store.sorted.developer.Sortedstreets.home.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class EventListAdapter$EventViewHolder$$ViewBinder<T extends store.sorted.developer.Sortedstreets.home.event.EventListAdapter.EventViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's item view, which the holder's constructor passes in.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image_view, "field 'mIvImageView'");
    target.mIvImageView = finder.castView(view, R.id.iv_image_view, "field 'mIvImageView'");
    view = finder.findRequiredView(source, R.id.tv_event_name, "field 'mTvEventName'");
    target.mTvEventName = finder.castView(view, R.id.tv_event_name, "field 'mTvEventName'");
    view = finder.findRequiredView(source, R.id.tv_event_place, "field 'mTvEventPlace'");
    target.mTvEventPlace = finder.castView(view, R.id.tv_event_place, "field 'mTvEventPlace'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.tv_time_onward, "field 'mTvOnward'");
    target.mTvOnward = finder.castView(view, R.id.tv_time_onward, "field 'mTvOnward'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.ll_details, "field 'mLlDetails'");
    target.mLlDetails = finder.castView(view, R.id.ll_details, "field 'mLlDetails'");
  }

  /**
   * Only the holder's fields are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mIvImageView = null;
    target.mTvEventName = null;
    target.mTvEventPlace = null;
    target.mTvDetail = null;
    target.mTvOnward = null;
    target.mProgressBar = null;
    target.mLlDetails = null;
  }
}
