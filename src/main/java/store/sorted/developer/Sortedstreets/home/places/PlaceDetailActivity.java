/*
 * Hosts the place detail layout as a toolbar screen with an up arrow and no usable side drawer.
 * onCreate applies the asset font, then blanks the action bar title and enables the home arrow
 * when an action bar exists. Selecting that arrow finishes the activity.
 */
package store.sorted.developer.Sortedstreets.home.places;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import me.anwarshahriar.calligrapher.Calligrapher;

import store.sorted.developer.Sortedstreets.BaseToolBarActivity;
import store.sorted.developer.Sortedstreets.R;

public class PlaceDetailActivity extends BaseToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_place);
        new Calligrapher(this).setFont(this,"Fonts/clanbook.ttf", true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Locking the inherited drawer closed keeps the user from swiping it open on this screen.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
