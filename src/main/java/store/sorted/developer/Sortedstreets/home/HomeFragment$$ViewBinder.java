/*
 * Assigns HomeFragment's list view from the fragment's inflated layout in bind and clears it in
 * unbind. The lookup throws with the quoted description if the id is missing.
 */
package store.sorted.developer.Sortedstreets.home;

import android.view.View;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_event_list, "field 'mRvEventList'");
    target.mRvEventList = finder.castView(view, R.id.rv_event_list, "field 'mRvEventList'");
  }

  @Override public void unbind(T target) {
    target.mRvEventList = null;
  }
}
