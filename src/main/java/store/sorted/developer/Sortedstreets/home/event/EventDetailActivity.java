/*
 * Shows the event detail layout under the toolbar, with a custom font applied through
 * Calligrapher, a blank title and an Up arrow that closes the screen. The navigation drawer is
 * locked closed, so it can't be swiped open here.
 */
package store.sorted.developer.Sortedstreets.home.event;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import me.anwarshahriar.calligrapher.Calligrapher;

import store.sorted.developer.Sortedstreets.BaseToolBarActivity;
import store.sorted.developer.Sortedstreets.R;

public class EventDetailActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        new Calligrapher(this).setFont(this, "Fonts/clanbook.ttf", true);

        // getSupportActionBar returns null when no toolbar has been set as the action bar, hence
        // the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow finishes this activity and returns to the screen below it; any other
            // item goes to the base class.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
