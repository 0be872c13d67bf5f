/*
 * Shows the artist category screen: it inflates activity_artist_category, blanks the toolbar
 * title, shows an up arrow, and locks the inherited navigation drawer closed. The up arrow
 * finishes the activity, and any other menu item goes to the base class.
 */
package store.sorted.developer.Sortedstreets.categories;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import store.sorted.developer.Sortedstreets.BaseToolBarActivity;
import store.sorted.developer.Sortedstreets.R;

public class ArtistCategoryActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_category);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Locked closed, the drawer cannot be opened by swipe here, so the up arrow is the way
        // back.
        super.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
