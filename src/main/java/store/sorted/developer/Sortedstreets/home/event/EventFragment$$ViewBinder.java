/*
 * Connects the event screen's fragment to the views in its inflated layout. bind looks up each
 * listed id in source, casts the view to the field's type and stores it on the target. The today,
 * upcoming and dismiss views also get click listeners, and all three call the target's single
 * onClick, which tells them apart by id. unbind sets the same seven fields back to null, and the
 * fragment's null check on mRvEventList depends on that.
 */
package store.sorted.developer.Sortedstreets.home.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import store.sorted.developer.Sortedstreets.R;

public class EventFragment$$ViewBinder<T extends store.sorted.developer.Sortedstreets.home.event.EventFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the id is not in
    // the layout, so every id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.rv_event_list, "field 'mRvEventList'");
    target.mRvEventList = finder.castView(view, R.id.rv_event_list, "field 'mRvEventList'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_upcoming, "field 'tvUpcoming' and method 'onClick'");
    target.tvUpcoming = finder.castView(view, R.id.tv_upcoming, "field 'tvUpcoming'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'");
    target.mLlFilter = finder.castView(view, R.id.ll_filter, "field 'mLlFilter'");
    view = finder.findRequiredView(source, R.id.v_today, "field 'vToday'");
    // No cast is needed here because the field is declared as a plain View; the same holds for
    // vKalKeBad below.
    target.vToday = view;
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.v_kal_ke_bad, "field 'vKalKeBad'");
    target.vKalKeBad = view;
    // tv_dismiss gets only a click handler and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mRvEventList = null;
    target.tvToday = null;
    target.tvUpcoming = null;
    target.mLlFilter = null;
    target.vToday = null;
    target.nodata = null;
    target.vKalKeBad = null;
  }
}
