/*
 * Connects the six widget fields of the artist list's ItemViewHolder to views inside one row and
 * disconnects them again. bind looks up each view by resource id in the source object and casts it
 * to the field's widget type. unbind sets the same six fields back to null. ButterKnife.bind(this,
 * itemView) in the holder's constructor is what calls bind, so the holder's fields hold views only
 * after that call returns.
 */
package store.sorted.developer.Sortedstreets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

public class UserProfileArtistAdapter$ItemViewHolder$$ViewBinder<T extends UserProfileArtistAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with an error naming the quoted field when the id is absent from
     * source. castView fails the same way when the view is not the expected widget type. So a row
     * layout missing one of these ids fails at bind time instead of leaving a null field to crash
     * later.
     */
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.circular_image, "field 'mCircularImage'");
        target.mCircularImage = (CircularImageView) finder.castView(view, R.id.circular_image, "field 'mCircularImage'");
        view = finder.findRequiredView(source, R.id.tv_item_name, "field 'mTvItemName'");
        target.mTvItemName = (TextView) finder.castView(view, R.id.tv_item_name, "field 'mTvItemName'");
        view = finder.findRequiredView(source, R.id.tv_followers_number, "field 'mTvFollowersNumber'");
        target.mTvFollowersNumber = (TextView) finder.castView(view, R.id.tv_followers_number, "field 'mTvFollowersNumber'");
        view = finder.findRequiredView(source, R.id.iv_view_detail, "field 'mIvViewDetail'");
        target.mIvViewDetail = (ImageView) finder.castView(view, R.id.iv_view_detail, "field 'mIvViewDetail'");
        view = finder.findRequiredView(source, R.id.tv_no_item, "field 'mTvNoItem'");
        target.mTvNoItem = (TextView) finder.castView(view, R.id.tv_no_item, "field 'mTvNoItem'");
        view = finder.findRequiredView(source, R.id.ll_view, "field 'mLayout'");
        target.mLayout = (LinearLayout) finder.castView(view, R.id.ll_view, "field 'mLayout'");
    }

    /**
     * Clears every field that bind filled, so the holder no longer references the row's views; the
     * fields must not be used after this.
     */
    @Override public void unbind(T target) {
        target.mCircularImage = null;
        target.mTvItemName = null;
        target.mTvFollowersNumber = null;
        target.mIvViewDetail = null;
        target.mTvNoItem = null;
        target.mLayout = null;
    }
}
