/*
 * Looks up each of the fragment's views by resource id in the inflated layout, casts it to the
 * field's declared type and stores it on the fragment. It also wires the six clickable views to
 * the fragment's single onClick, which tells them apart by id. bind must run once the layout
 * exists, and unbind nulls the same thirteen fields when the view is torn down. The fragment's
 * late network callbacks rely on those nulls to tell that the view is gone.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import store.sorted.developer.Sortedstreets.R;

public class ArtistDetailsFragment$$ViewBinder<T extends ArtistDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view. findRequiredView throws if an id is absent from it, and castView
   * throws if the view is not the field's type; both put the quoted description into the error
   * message. So a layout change that drops or retypes one of these ids fails here, at bind time,
   * rather than later.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached to the view just
    // found, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.circular_image_artist, "field 'mCircularImageArtist'");
    target.mCircularImageArtist = finder.castView(view, R.id.circular_image_artist, "field 'mCircularImageArtist'");
    view = finder.findRequiredView(source, R.id.tv_artist_name, "field 'mTvArtistName'");
    target.mTvArtistName = finder.castView(view, R.id.tv_artist_name, "field 'mTvArtistName'");
    view = finder.findRequiredView(source, R.id.tv_followers, "field 'mTvFollowers'");
    target.mTvFollowers = finder.castView(view, R.id.tv_followers, "field 'mTvFollowers'");
    view = finder.findRequiredView(source, R.id.tv_biography, "field 'mTvBiography' and method 'onClick'");
    target.mTvBiography = finder.castView(view, R.id.tv_biography, "field 'mTvBiography'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just passed
    // on, across every view using it, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_events, "field 'mTvEvents' and method 'onClick'");
    target.mTvEvents = finder.castView(view, R.id.tv_events, "field 'mTvEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_artist, "field 'mTvInfoArtist'");
    target.mTvInfoArtist = finder.castView(view, R.id.tv_info_artist, "field 'mTvInfoArtist'");
    view = finder.findRequiredView(source, R.id.tv_sound_cloud, "field 'mTvSoundCloud' and method 'onClick'");
    target.mTvSoundCloud = finder.castView(view, R.id.tv_sound_cloud, "field 'mTvSoundCloud'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile' and method 'onClick'");
    target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail' and method 'onClick'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These two containers are the panes that the biography and events buttons switch between in
    // the fragment's onClick.
    view = finder.findRequiredView(source, R.id.ll_biography, "field 'mLlBiography'");
    target.mLlBiography = finder.castView(view, R.id.ll_biography, "field 'mLlBiography'");
    view = finder.findRequiredView(source, R.id.rv_artist_event, "field 'mRvArtistEvent'");
    target.mRvArtistEvent = finder.castView(view, R.id.rv_artist_event, "field 'mRvArtistEvent'");
    view = finder.findRequiredView(source, R.id.ll_recycler_view, "field 'mLlRecyclerView'");
    target.mLlRecyclerView = finder.castView(view, R.id.ll_recycler_view, "field 'mLlRecyclerView'");
    view = finder.findRequiredView(source, R.id.bt_follow, "field 'mIvFollow' and method 'onClick'");
    target.mIvFollow = finder.castView(view, R.id.bt_follow, "field 'mIvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears only the fields and leaves the listeners set in bind on their views. The fragment's
   * follow callbacks test mTvArtistName and mIvFollow for null, and these assignments are what
   * make that test true after the view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.mCircularImageArtist = null;
    target.mTvArtistName = null;
    target.mTvFollowers = null;
    target.mTvBiography = null;
    target.mTvEvents = null;
    target.mTvInfoArtist = null;
    target.mTvSoundCloud = null;
    target.mTvMobile = null;
    target.mTvEmail = null;
    target.mLlBiography = null;
    target.mRvArtistEvent = null;
    target.mLlRecyclerView = null;
    target.mIvFollow = null;
  }
}
