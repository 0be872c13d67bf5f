/*
 * Fills the six view fields of a trending-list row holder from the row's inflated layout and
 * clears them again on unbind. Each id is looked up as required: a missing id throws with the
 * quoted field description, and castView does the same when the view is not of the field's type.
 * The holder's constructor calls bind on a view_event row and then sets fonts on three of these
 * fields, so that layout must contain every id.
 */
package store.sorted.developer.Sortedstreets.home;

import android.view.View;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class HomeTrendingAdapter$EventViewHolder$$ViewBinder<T extends HomeTrendingAdapter.EventViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image_view, "field 'mIvImageView'");
    target.mIvImageView = finder.castView(view, R.id.iv_image_view, "field 'mIvImageView'");
    view = finder.findRequiredView(source, R.id.tv_event_name, "field 'mTvEventName'");
    target.mTvEventName = finder.castView(view, R.id.tv_event_name, "field 'mTvEventName'");
    view = finder.findRequiredView(source, R.id.tv_event_place, "field 'mTvEventPlace'");
    target.mTvEventPlace = finder.castView(view, R.id.tv_event_place, "field 'mTvEventPlace'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.ll_details, "field 'mLlDetails'");
    target.mLlDetails = finder.castView(view, R.id.ll_details, "field 'mLlDetails'");
  }

  @Override public void unbind(T target) {
    target.mIvImageView = null;
    target.mTvEventName = null;
    target.mTvEventPlace = null;
    target.mTvDetail = null;
    target.mProgressBar = null;
    target.mLlDetails = null;
  }
}
