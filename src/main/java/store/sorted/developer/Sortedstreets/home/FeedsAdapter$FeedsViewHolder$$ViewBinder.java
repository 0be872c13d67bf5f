/*
 * Binds a feed row's image and four text views to the FeedsViewHolder fields by id;
 * findRequiredView fails on any id missing from the row layout. unbind nulls all five. The
 * holder's constructor calls bind first, so every field is set before the constructor applies
 * fonts to the text views.
 */
package store.sorted.developer.Sortedstreets.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

import store.sorted.developer.Sortedstreets.R;

public class FeedsAdapter$FeedsViewHolder$$ViewBinder<T extends FeedsAdapter.FeedsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circular_image, "field 'mCircularImage'");
    // The explicit CircularImageView type argument tells castView which class to cast the found
    // view to.
    target.mCircularImage = finder.<CircularImageView>castView(view, R.id.circular_image, "field 'mCircularImage'");
    view = finder.findRequiredView(source, R.id.tv_followers, "field 'mTvFollowers'");
    target.mTvFollowers = finder.castView(view, R.id.tv_followers, "field 'mTvFollowers'");
    view = finder.findRequiredView(source, R.id.tv_following, "field 'mTvFollowing'");
    target.mTvFollowing = finder.castView(view, R.id.tv_following, "field 'mTvFollowing'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mtvDetail'");
    target.mtvDetail = finder.castView(view, R.id.tv_detail, "field 'mtvDetail'");
  }

  @Override public void unbind(T target) {
    target.mCircularImage = null;
    target.mTvFollowers = null;
    target.mTvFollowing = null;
    target.mTvTime = null;
    target.mtvDetail = null;
  }
}
