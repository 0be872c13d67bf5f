/*
 * Fills ArtistCategoryFragment's list field from its inflated layout: bind finds rv_artist_list
 * and casts it into mRvArtistList, and unbind sets the field back to null.
 */
package store.sorted.developer.Sortedstreets.categories;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class ArtistCategoryFragment$$ViewBinder<T extends store.sorted.developer.Sortedstreets.categories.ArtistCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If rv_artist_list is missing from the layout, this call throws, and the message names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.rv_artist_list, "field 'mRvArtistList'");
    target.mRvArtistList = finder.castView(view, R.id.rv_artist_list, "field 'mRvArtistList'");
  }

  @Override
  public void unbind(T target) {
    target.mRvArtistList = null;
  }
}
