/*
 * Binds the feed screen's list and empty-state text to the fragment's mRvFeeds and mTvNoFeeds
 * fields, failing through findRequiredView if either id is absent from the layout. unbind nulls
 * both so the fragment drops its view references.
 */
package store.sorted.developer.Sortedstreets.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class FeedFragment$$ViewBinder<T extends FeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_feeds, "field 'mRvFeeds'");
    target.mRvFeeds = finder.castView(view, R.id.rv_feeds, "field 'mRvFeeds'");
    view = finder.findRequiredView(source, R.id.tv_no_feeds, "field 'mTvNoFeeds'");
    target.mTvNoFeeds = finder.castView(view, R.id.tv_no_feeds, "field 'mTvNoFeeds'");
  }

  @Override public void unbind(T target) {
    target.mRvFeeds = null;
    target.mTvNoFeeds = null;
  }
}
