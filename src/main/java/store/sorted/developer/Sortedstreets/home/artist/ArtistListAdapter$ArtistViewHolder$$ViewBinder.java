/*
 * Finds the circular_image, tv_artist_name and progress_bar views inside one list row. It casts
 * them to CircularImageView, TextView and ProgressBar and stores them in the holder's fields;
 * unbind sets all three to null. ArtistViewHolder's constructor calls ButterKnife.bind, so all
 * three fields are set before bindView runs.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

import store.sorted.developer.Sortedstreets.R;

public class ArtistListAdapter$ArtistViewHolder$$ViewBinder<T extends ArtistListAdapter.ArtistViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.circular_image, "field 'mCircularImage'");
    target.mCircularImage = (CircularImageView) finder.castView(view, R.id.circular_image, "field 'mCircularImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_artist_name, "field 'mTvArtistName'");
    target.mTvArtistName = (TextView) finder.castView(view, R.id.tv_artist_name, "field 'mTvArtistName'");
    view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressbar'");
    target.mProgressbar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'mProgressbar'");
  }

  /**
   * Once this runs, the holder's fields are null, and a later bindView on this holder would fail
   * on them.
   */
  @Override public void unbind(T target) {
    target.mCircularImage = null;
    target.mTvArtistName = null;
    target.mProgressbar = null;
  }
}
