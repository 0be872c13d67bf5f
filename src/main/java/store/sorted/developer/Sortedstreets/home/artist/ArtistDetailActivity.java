/*
 * Builds on BaseToolBarActivity: it sets the artist detail layout and applies the clanbook font to
 * its views, and only then adjusts the action bar.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import me.anwarshahriar.calligrapher.Calligrapher;

import store.sorted.developer.Sortedstreets.BaseToolBarActivity;
import store.sorted.developer.Sortedstreets.R;

/**
 * Artist detail screen, hosting ArtistDetailsFragment. The drawer is locked shut and the Up arrow
 * closes the screen.
 */
public class ArtistDetailActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_detail);
        // Runs after setContentView so the font reaches the views of the layout just set.
        new Calligrapher(this).setFont(this, "Fonts/clanbook.ttf", true);

        // The action bar may be absent, so it is adjusted only when present; the empty title
        // leaves the header blank.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the Up press; other items fall through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
