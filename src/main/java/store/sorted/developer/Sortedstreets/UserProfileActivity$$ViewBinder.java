/*
 * Connects UserProfileActivity's annotated fields and click handlers to the views of its layout.
 * bind looks up each view by resource ID in the source, casts it into the matching field of the
 * target and, for the four tab buttons and the follow text, attaches a listener that calls back
 * into the target. unbind later clears the same nine fields, so bind must run once the layout is
 * in place.
 */
package store.sorted.developer.Sortedstreets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the ID is absent, and the quoted text names the field
   * or method in that error, so a layout missing any of these views fails here instead of leaving
   * a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_following, "field 'mTvFollowing'");
    target.mTvFollowing = finder.castView(view, R.id.tv_following, "field 'mTvFollowing'");
    view = finder.findRequiredView(source, R.id.tv_followers, "field 'mTvFollowers'");
    target.mTvFollowers = finder.castView(view, R.id.tv_followers, "field 'mTvFollowers'");
    view = finder.findRequiredView(source, R.id.btn_places, "field 'btnPlaces' and method 'onClick'");
    target.btnPlaces = finder.castView(view, R.id.btn_places, "field 'btnPlaces'");
    // The debouncing listener ignores taps that arrive before its previous click has been
    // released, so a fast double tap runs onClick(View) once; all four tab buttons share that
    // handler, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_events, "field 'btnEvents' and method 'onClick'");
    target.btnEvents = finder.castView(view, R.id.btn_events, "field 'btnEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_users, "field 'btnUsers' and method 'onClick'");
    target.btnUsers = finder.castView(view, R.id.btn_users, "field 'btnUsers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_artist, "field 'btnArtist' and method 'onClick'");
    target.btnArtist = finder.castView(view, R.id.btn_artist, "field 'btnArtist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recycler_view, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_user_follow, "field 'mTvUserFollow' and method 'onClick'");
    target.mTvUserFollow = finder.castView(view, R.id.tv_user_follow, "field 'mTvUserFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The follow text calls the no-argument onClick overload, which sends a follow request
        // instead of switching tabs.
        target.onClick();
      }
    });
  }
  /**
   * Nulls every field set in bind, so the target holds no views after unbinding; listeners already
   * attached to the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.mUserName = null;
    target.mTvFollowing = null;
    target.mTvFollowers = null;
    target.btnPlaces = null;
    target.btnEvents = null;
    target.btnUsers = null;
    target.btnArtist = null;
    target.mRecyclerview = null;
    target.mTvUserFollow = null;
  }
}
