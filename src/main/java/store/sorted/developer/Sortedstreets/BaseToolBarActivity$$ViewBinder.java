/*
 * Fills the six view fields of a BaseToolBarActivity from its layout, and clears them again. bind
 * looks up each view by its resource id through the ButterKnife Finder as a required view, then
 * casts it to the field's declared type. The quoted field name goes into the error the Finder
 * raises when a view is missing or has the wrong type. unbind sets the same six fields to null, so
 * the activity stops holding those views.
 */
package store.sorted.developer.Sortedstreets;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BaseToolBarActivity$$ViewBinder<T extends BaseToolBarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the six steps in the same fixed order; if one view fails, the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_content, "field 'activityContent'");
    target.activityContent = finder.castView(view, R.id.activity_content, "field 'activityContent'");
    view = finder.findRequiredView(source, R.id.tv_header_view, "field 'tvHeaderView'");
    target.tvHeaderView = finder.castView(view, R.id.tv_header_view, "field 'tvHeaderView'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'leftDrawer'");
    target.leftDrawer = finder.castView(view, R.id.left_drawer, "field 'leftDrawer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  /**
   * Clears exactly the fields that bind sets, so the two lists must change together.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.activityContent = null;
    target.tvHeaderView = null;
    target.list = null;
    target.leftDrawer = null;
    target.drawerLayout = null;
  }
}
