/*
 * Connects the fields and click handlers of EventDetailFragment to views in an inflated layout,
 * looking up one required view per resource id. bind finds each id in source through the
 * ButterKnife finder and casts it into the matching target field. For clickable ids it also
 * attaches a debouncing listener that calls the fragment's routing or onClick handlers. unbind
 * later clears the same fields, so bind must run before any bound field is read, and unbind after
 * the view tree is no longer used.
 */
package store.sorted.developer.Sortedstreets.home.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import store.sorted.developer.Sortedstreets.R;

/**
 * Generic over T so the binder also serves subclasses of EventDetailFragment. It writes the
 * target's fields directly, and those fields have no access modifier, so this class has to sit in
 * the fragment's package.
 */
public class EventDetailFragment$$ViewBinder<T extends EventDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to view, not to the typed
    // field, so a listener must be set right after its own lookup, before view is reassigned.
    View view;
    // Lookups run top to bottom. The first missing id throws out of bind, which leaves every later
    // field unassigned.
    view = finder.findRequiredView(source, R.id.iv_image_view, "field 'mIvImageView'");
    target.mIvImageView = finder.castView(view, R.id.iv_image_view, "field 'mIvImageView'");
    view = finder.findRequiredView(source, R.id.tv_event_name, "field 'mTvEventName'");
    target.mTvEventName = finder.castView(view, R.id.tv_event_name, "field 'mTvEventName'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_event_category, "field 'mTvEventCategory'");
    target.mTvEventCategory = finder.castView(view, R.id.tv_event_category, "field 'mTvEventCategory'");
    view = finder.findRequiredView(source, R.id.ll_details, "field 'llDetails'");
    target.llDetails = finder.castView(view, R.id.ll_details, "field 'llDetails'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_event_details, "field 'mTvEventDetails'");
    target.mTvEventDetails = finder.castView(view, R.id.tv_event_details, "field 'mTvEventDetails'");
    view = finder.findRequiredView(source, R.id.tv_event_address, "field 'mTvEventAddress'");
    target.mTvEventAddress = finder.castView(view, R.id.tv_event_address, "field 'mTvEventAddress'");
    // ll_directions is both a field and the routing click target, so its lookup description names
    // both bindings.
    view = finder.findRequiredView(source, R.id.ll_directions, "field 'llDirections' and method 'routing'");
    target.llDirections = finder.castView(view, R.id.ll_directions, "field 'llDirections'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // routing() takes no argument, so the clicked view p0 is dropped here.
        target.routing();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'mTvCost'");
    target.mTvCost = finder.castView(view, R.id.tv_cost, "field 'mTvCost'");
    view = finder.findRequiredView(source, R.id.tv_Music, "field 'mTvMusic'");
    target.mTvMusic = finder.castView(view, R.id.tv_Music, "field 'mTvMusic'");
    view = finder.findRequiredView(source, R.id.tv_food, "field 'mTvFood'");
    target.mTvFood = finder.castView(view, R.id.tv_food, "field 'mTvFood'");
    view = finder.findRequiredView(source, R.id.btn_enroute, "field 'btnEnroute'");
    target.btnEnroute = finder.castView(view, R.id.btn_enroute, "field 'btnEnroute'");
    // tv_calender and ll_calendar both reach onClick(View), whose switch sends each of them to
    // setCalendar.
    view = finder.findRequiredView(source, R.id.tv_calender, "field 'tvCalender' and method 'onClick'");
    target.tvCalender = finder.castView(view, R.id.tv_calender, "field 'tvCalender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is passed through so onClick(View) can branch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_facebook, "field 'shareFacebook' and method 'onClick'");
    target.shareFacebook = finder.castView(view, R.id.share_facebook, "field 'shareFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_whatsapp, "field 'shareWhatsapp' and method 'onClick'");
    target.shareWhatsapp = finder.castView(view, R.id.share_whatsapp, "field 'shareWhatsapp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_gplus, "field 'shareGplus' and method 'onClick'");
    target.shareGplus = finder.castView(view, R.id.share_gplus, "field 'shareGplus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_email, "field 'shareEmail' and method 'onClick'");
    target.shareEmail = finder.castView(view, R.id.share_email, "field 'shareEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // makeCall shares the onClick name with the other buttons, but its listener calls a different
    // overload.
    view = finder.findRequiredView(source, R.id.makeCall, "field 'makeCall' and method 'onClick'");
    target.makeCall = finder.castView(view, R.id.makeCall, "field 'makeCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // This is the no-argument onClick() overload, the dial handler, not the id switch in
        // onClick(View).
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_calendar, "field 'll_calendar' and method 'onClick'");
    target.ll_calendar = finder.castView(view, R.id.ll_calendar, "field 'll_calendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_map, "field 'll_map'");
    target.ll_map = finder.castView(view, R.id.ll_map, "field 'll_map'");
    // im_going is looked up only to receive a click listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.im_going, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, in the same order, so the fragment holds no view
   * references after its view is gone. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIvImageView = null;
    target.mTvEventName = null;
    target.mTvCategory = null;
    target.mTvTime = null;
    target.mTvEventCategory = null;
    target.llDetails = null;
    target.mProgressBar = null;
    target.mTvEventDetails = null;
    target.mTvEventAddress = null;
    target.llDirections = null;
    target.mTvContact = null;
    target.mTvCost = null;
    target.mTvMusic = null;
    target.mTvFood = null;
    target.btnEnroute = null;
    target.tvCalender = null;
    target.shareFacebook = null;
    target.shareWhatsapp = null;
    target.shareGplus = null;
    target.shareEmail = null;
    target.share = null;
    target.makeCall = null;
    target.ll_calendar = null;
    target.ll_map = null;
  }
}
