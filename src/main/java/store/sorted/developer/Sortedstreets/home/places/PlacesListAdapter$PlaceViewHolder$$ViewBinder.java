/*
 * Fills a PlaceViewHolder's nine view fields from an inflated place row and clears them again.
 * bind looks each view up by its layout id in the source and casts it to the matching field type
 * before assigning it, in the order the holder declares them. unbind sets all nine fields back to
 * null. Calling ButterKnife.bind on the holder runs bind, so the holder cannot use these fields
 * before that call.
 */
package store.sorted.developer.Sortedstreets.home.places;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class PlacesListAdapter$PlaceViewHolder$$ViewBinder<T extends PlacesListAdapter.PlaceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // so the row layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.iv_image_view, "field 'mIvImageView'");
        target.mIvImageView = finder.castView(view, R.id.iv_image_view, "field 'mIvImageView'");
        view = finder.findRequiredView(source, R.id.tv_event_name, "field 'mTvEventName'");
        target.mTvEventName = finder.castView(view, R.id.tv_event_name, "field 'mTvEventName'");
        view = finder.findRequiredView(source, R.id.tv_event_place, "field 'mTvEventPlace'");
        target.mTvEventPlace = finder.castView(view, R.id.tv_event_place, "field 'mTvEventPlace'");
        view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
        target.mTvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
        view = finder.findRequiredView(source, R.id.tv_close_time, "field 'mTvCloseTime'");
        target.mTvCloseTime = finder.castView(view, R.id.tv_close_time, "field 'mTvCloseTime'");
        view = finder.findRequiredView(source, R.id.tv_rating, "field 'mTvRating'");
        target.mTvRating = finder.castView(view, R.id.tv_rating, "field 'mTvRating'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
        target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        // castView fails when the found view is not of the field's type, so progress_bar must be a
        // ProgressBar and ll_details a LinearLayout in the layout.
        target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.ll_details, "field 'mLlDetails'");
        target.mLlDetails = finder.castView(view, R.id.ll_details, "field 'mLlDetails'");
    }

    @Override
    public void unbind(T target) {
        target.mIvImageView = null;
        target.mTvEventName = null;
        target.mTvEventPlace = null;
        target.mTvOpenTime = null;
        target.mTvCloseTime = null;
        target.mTvRating = null;
        target.mTvDetail = null;
        target.mProgressBar = null;
        target.mLlDetails = null;
    }
}
