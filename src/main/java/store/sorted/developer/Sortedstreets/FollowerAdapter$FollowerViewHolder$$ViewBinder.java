/*
 * Connects the four views of a follower row, found by id in the source, to the fields of
 * FollowerAdapter.FollowerViewHolder, and clears them again on unbind.
 */
package store.sorted.developer.Sortedstreets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

public class FollowerAdapter$FollowerViewHolder$$ViewBinder<T extends FollowerAdapter.FollowerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout that lacks one of these ids fails here; the quoted field
    // name appears in that failure message.
    view = finder.findRequiredView(source, R.id.circular_image_follower, "field 'mCircularImageFollower'");
    // castView turns the plain View into the field's declared type, such as CircularImageView
    // here.
    target.mCircularImageFollower = finder.castView(view, R.id.circular_image_follower, "field 'mCircularImageFollower'");
    view = finder.findRequiredView(source, R.id.tv_follower_name, "field 'mTvFollowerName'");
    target.mTvFollowerName = finder.castView(view, R.id.tv_follower_name, "field 'mTvFollowerName'");
    view = finder.findRequiredView(source, R.id.btn_accept, "field 'mBtnAccept'");
    target.mBtnAccept = finder.castView(view, R.id.btn_accept, "field 'mBtnAccept'");
    view = finder.findRequiredView(source, R.id.btn_reject, "field 'mBtnReject'");
    target.mBtnReject = finder.castView(view, R.id.btn_reject, "field 'mBtnReject'");
  }

  /**
   * Nulling the fields drops the holder's references to the views, so the views are not kept alive
   * through the holder after unbinding.
   */
  @Override public void unbind(T target) {
    target.mCircularImageFollower = null;
    target.mTvFollowerName = null;
    target.mBtnAccept = null;
    target.mBtnReject = null;
  }
}
