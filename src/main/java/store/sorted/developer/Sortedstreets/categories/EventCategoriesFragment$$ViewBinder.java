/*
 * Fills EventCategoriesFragment's two view fields from its inflated layout: bind finds
 * rv_event_list and nodata, failing if either is missing, and casts each into mRvEventList and
 * nodata. unbind sets both back to null, so the fragment holds no views once its own view is
 * destroyed.
 */
package store.sorted.developer.Sortedstreets.categories;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class EventCategoriesFragment$$ViewBinder<T extends store.sorted.developer.Sortedstreets.categories.EventCategoriesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_event_list, "field 'mRvEventList'");
    target.mRvEventList = finder.castView(view, R.id.rv_event_list, "field 'mRvEventList'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
  }

  @Override
  public void unbind(T target) {
    target.mRvEventList = null;
    target.nodata = null;
  }
}
