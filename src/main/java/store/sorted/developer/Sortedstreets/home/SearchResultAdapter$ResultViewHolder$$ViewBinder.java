/*
 * Connects a ResultViewHolder to its five views. bind finds each view by id in source and assigns
 * it to the matching field, and unbind sets every field back to null. The holder's constructor
 * runs this through ButterKnife.bind, so the fields are usable right after it.
 */
package store.sorted.developer.Sortedstreets.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

import store.sorted.developer.Sortedstreets.R;

public class SearchResultAdapter$ResultViewHolder$$ViewBinder<T extends SearchResultAdapter.ResultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated row; a missing one makes findRequiredView fail with an
    // error naming the quoted field, and castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mText'");
    target.mText = finder.castView(view, R.id.tv_name, "field 'mText'");
    view = finder.findRequiredView(source, R.id.circular_image, "field 'mCircularImage'");
    target.mCircularImage = finder.castView(view, R.id.circular_image, "field 'mCircularImage'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'mTvHeader'");
    target.mTvHeader = finder.castView(view, R.id.tv_header, "field 'mTvHeader'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'mLlLayout'");
    target.mLlLayout = finder.castView(view, R.id.ll_layout, "field 'mLlLayout'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'mLlHeader'");
    target.mLlHeader = finder.castView(view, R.id.ll_header, "field 'mLlHeader'");
  }

  /**
   * After this the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mText = null;
    target.mCircularImage = null;
    target.mTvHeader = null;
    target.mLlLayout = null;
    target.mLlHeader = null;
  }
}
