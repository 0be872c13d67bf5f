/*
 * Binds PlacesDetailFragment's view fields and click handlers to the views of an inflated layout,
 * and clears them again. bind looks up each view by its resource id in source, casts it to the
 * field's declared type and stores it on the target. Ten of the views also get a click listener
 * that forwards to one of the target's two onClick methods. unbind nulls the twenty-two fields
 * that bind set, so bind must run before the fields are used and unbind once the views are gone.
 */
package store.sorted.developer.Sortedstreets.home.places;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import store.sorted.developer.Sortedstreets.R;

/**
 * Generic in T so the same binder serves PlacesDetailFragment and any subclass of it. It writes
 * the target's fields directly, so those fields cannot be private.
 */
public class PlacesDetailFragment$$ViewBinder<T extends PlacesDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup: each pair finds, then casts. castView checks
    // the found view against the field's type, so for example R.id.ratingBar must be a RatingBar
    // in the layout.
    view = finder.findRequiredView(source, R.id.iv_image_view, "field 'mIvImageView'");
    target.mIvImageView = finder.castView(view, R.id.iv_image_view, "field 'mIvImageView'");
    view = finder.findRequiredView(source, R.id.tv_event_name, "field 'mTvEventName'");
    target.mTvEventName = finder.castView(view, R.id.tv_event_name, "field 'mTvEventName'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    view = finder.findRequiredView(source, R.id.ll_details, "field 'llDetails'");
    target.llDetails = finder.castView(view, R.id.ll_details, "field 'llDetails'");
    view = finder.findRequiredView(source, R.id.makeCall, "field 'llmakeCall'");
    target.llmakeCall = finder.castView(view, R.id.makeCall, "field 'llmakeCall'");
    view = finder.findRequiredView(source, R.id.tv_place_Music, "field 'mTvPlaceMusic'");
    target.mTvPlaceMusic = finder.castView(view, R.id.tv_place_Music, "field 'mTvPlaceMusic'");
    view = finder.findRequiredView(source, R.id.tv_place_address, "field 'mTvPlaceAddress'");
    target.mTvPlaceAddress = finder.castView(view, R.id.tv_place_address, "field 'mTvPlaceAddress'");
    view = finder.findRequiredView(source, R.id.tv_place_contact, "field 'mTvPlaceContact'");
    target.mTvPlaceContact = finder.castView(view, R.id.tv_place_contact, "field 'mTvPlaceContact'");
    view = finder.findRequiredView(source, R.id.tv_place_food, "field 'mTvPlaceFood'");
    target.mTvPlaceFood = finder.castView(view, R.id.tv_place_food, "field 'mTvPlaceFood'");
    view = finder.findRequiredView(source, R.id.tv_rating, "field 'mTvRating'");
    target.mTvRating = finder.castView(view, R.id.tv_rating, "field 'mTvRating'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    // For ids that have both a field and a handler, the field is stored first and the listener is
    // then set on the same view object.
    view = finder.findRequiredView(source, R.id.tv_about, "field 'mBtnAbout' and method 'onClick'");
    target.mBtnAbout = finder.castView(view, R.id.tv_about, "field 'mBtnAbout'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_events, "field 'mBtnEvents' and method 'onClick'");
    target.mBtnEvents = finder.castView(view, R.id.tv_events, "field 'mBtnEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_place, "field 'llAboutPlace'");
    target.llAboutPlace = finder.castView(view, R.id.ll_about_place, "field 'llAboutPlace'");
    view = finder.findRequiredView(source, R.id.rv_event, "field 'rvEvent'");
    target.rvEvent = finder.castView(view, R.id.rv_event, "field 'rvEvent'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mTvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_close_time, "field 'mTvCloseTime'");
    target.mTvCloseTime = finder.castView(view, R.id.tv_close_time, "field 'mTvCloseTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tv_place_cost, "field 'tvPlaceCost'");
    target.tvPlaceCost = finder.castView(view, R.id.tv_place_cost, "field 'tvPlaceCost'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.datano, "field 'datano'");
    target.datano = finder.castView(view, R.id.datano, "field 'datano'");
    view = finder.findRequiredView(source, R.id.ll_datano, "field 'll_datano'");
    target.ll_datano = finder.castView(view, R.id.ll_datano, "field 'll_datano'");
    // ll_directions has no field. Its listener calls the no-argument onClick, while every other
    // listener passes the clicked view to onClick(View), which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.ll_directions, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The six ids from here on are click-only as well; each passes its view so the target's switch
    // on view id can pick the action.
    view = finder.findRequiredView(source, R.id.share_facebook, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_whatsapp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_gplus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_checkin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_like, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the target holds no views after this. The listeners stay
   * on the views, and any target code that runs afterwards sees null fields.
   */
  @Override
  public void unbind(T target) {
    target.mIvImageView = null;
    target.mTvEventName = null;
    target.mTvCategory = null;
    target.llDetails = null;
    target.llmakeCall = null;
    target.mTvPlaceMusic = null;
    target.mTvPlaceAddress = null;
    target.mTvPlaceContact = null;
    target.mTvPlaceFood = null;
    target.mTvRating = null;
    target.mRatingBar = null;
    target.mBtnAbout = null;
    target.mBtnEvents = null;
    target.llAboutPlace = null;
    target.rvEvent = null;
    target.mTvOpenTime = null;
    target.mTvCloseTime = null;
    target.llTime = null;
    target.tvPlaceCost = null;
    target.share = null;
    target.datano = null;
    target.ll_datano = null;
  }
}
