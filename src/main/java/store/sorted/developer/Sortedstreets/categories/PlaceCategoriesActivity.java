/*
 * Sets its layout and the clanbook font, then fits the shared action bar with an empty title and
 * an Up arrow, in the same way as the other toolbar detail screens.
 */
package store.sorted.developer.Sortedstreets.categories;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import me.anwarshahriar.calligrapher.Calligrapher;

import store.sorted.developer.Sortedstreets.BaseToolBarActivity;
import store.sorted.developer.Sortedstreets.R;

/**
 * Hosts the place category listing. It applies the Calligrapher font, locks the drawer closed and
 * lets the toolbar home arrow finish the screen.
 */
public class PlaceCategoriesActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_categories);
        new Calligrapher(this).setFont(this, "Fonts/clanbook.ttf", true);

        // The action bar may be null, so the title and Up arrow are set only when one is attached.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Locked closed, the drawer neither opens by a swipe nor shows on this screen.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up arrow is handled. It finishes the activity and returns true to consume the
        // event; everything else goes to the base class.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
