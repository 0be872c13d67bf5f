/*
 * Wires HomeActivity's layout views into its fields and routes clicks on three floating buttons to
 * its one onClick method. bind first lets the superclass binder fill its own fields. It then looks
 * up each id in the source view tree, casts the view to the field's type and assigns it. unbind
 * clears the same fields after the superclass clears its own. bind must run after the content view
 * is set, because every lookup here is required.
 */
package store.sorted.developer.Sortedstreets.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import store.sorted.developer.Sortedstreets.BaseToolBarActivity$$ViewBinder;
import store.sorted.developer.Sortedstreets.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> extends BaseToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout that
    // lacks any of these ids fails during bind rather than later.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.fab1, "field 'mFabEvent' and method 'onClick'");
    target.mFabEvent = finder.castView(view, R.id.fab1, "field 'mFabEvent'");
    // Each click goes through a debouncing listener, so a rapid second tap on a button is dropped
    // and onClick runs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab, "field 'mFabNearBy' and method 'onClick'");
    target.mFabNearBy = finder.castView(view, R.id.fab, "field 'mFabNearBy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_event_near_by, "field 'mLlEventNearBy'");
    target.mLlEventNearBy = finder.castView(view, R.id.ll_event_near_by, "field 'mLlEventNearBy'");
    view = finder.findRequiredView(source, R.id.ll_places_near_by, "field 'mLlPlacesNearBy'");
    target.mLlPlacesNearBy = finder.castView(view, R.id.ll_places_near_by, "field 'mLlPlacesNearBy'");
    // fab2 has no field and only its click is routed. unbind below therefore has nothing of it to
    // clear, and the listener stays on the view.
    view = finder.findRequiredView(source, R.id.fab2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTabs = null;
    target.mViewpager = null;
    target.mFabEvent = null;
    target.mFabNearBy = null;
    target.mLlEventNearBy = null;
    target.mLlPlacesNearBy = null;
  }
}
