/*
 * Finds the view with id rv_artist_list in the given source, casts it to a RecyclerView and stores
 * it in the fragment's mRvArtistList field; unbind sets that field back to null.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import store.sorted.developer.Sortedstreets.R;

public class ArtistFragment$$ViewBinder<T extends ArtistFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text names mRvArtistList in ButterKnife's error if the view is missing or
    // has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.rv_artist_list, "field 'mRvArtistList'");
    target.mRvArtistList = (RecyclerView) finder.castView(view, R.id.rv_artist_list, "field 'mRvArtistList'");
  }

  @Override public void unbind(T target) {
    target.mRvArtistList = null;
  }
}
