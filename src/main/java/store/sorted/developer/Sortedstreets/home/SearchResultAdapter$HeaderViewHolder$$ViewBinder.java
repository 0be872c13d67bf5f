/*
 * Connects a HeaderViewHolder to its two views: bind finds the header text and header layout by id
 * in source and stores them in the holder's fields, and unbind clears those fields.
 */
package store.sorted.developer.Sortedstreets.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class SearchResultAdapter$HeaderViewHolder$$ViewBinder<T extends SearchResultAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent.
    view = finder.findRequiredView(source, R.id.tv_header_view, "field 'mTvHeaderView'");
    target.mTvHeaderView = finder.castView(view, R.id.tv_header_view, "field 'mTvHeaderView'");
    view = finder.findRequiredView(source, R.id.ll_header_view, "field 'mLlHeaderView'");
    target.mLlHeaderView = finder.castView(view, R.id.ll_header_view, "field 'mLlHeaderView'");
  }

  @Override public void unbind(T target) {
    target.mTvHeaderView = null;
    target.mLlHeaderView = null;
  }
}
