/*
 * Wires the follower dialog's views for ButterKnife. bind finds the list view and the close view
 * in the source, casts them into the dialog's fields, and makes a tap on close call onClick.
 * unbind clears both fields so the dialog no longer holds the views.
 */
package store.sorted.developer.Sortedstreets.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import store.sorted.developer.Sortedstreets.R;

public class FollowerDialog$$ViewBinder<T extends FollowerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either id is missing from the layout, findRequiredView fails and its message names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.rv_places_list, "field 'rvPlacesList'");
    target.rvPlacesList = finder.castView(view, R.id.rv_places_list, "field 'rvPlacesList'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
    // The debouncing listener lets only one of several rapid taps through, so dismiss runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvPlacesList = null;
    target.rlClose = null;
  }
}
