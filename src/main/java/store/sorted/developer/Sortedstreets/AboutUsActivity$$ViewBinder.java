/*
 * Binds the about-us text view onto the activity and clears it again on unbind, building on the
 * parent binder so the base toolbar views are bound before this field and released before it.
 */
package store.sorted.developer.Sortedstreets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AboutUsActivity$$ViewBinder<T extends store.sorted.developer.Sortedstreets.AboutUsActivity> extends store.sorted.developer.Sortedstreets.BaseToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // ButterKnife throws here if the layout has no view with this id, so the content view must
    // already be set.
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs'");
    target.mTvAboutUs = finder.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvAboutUs = null;
  }
}
