/*
 * Shows the event category screen: it inflates activity_event_categories, applies the clanbook
 * font with Calligrapher, blanks the toolbar title, shows an up arrow, and locks the inherited
 * navigation drawer closed. The up arrow finishes the activity, and any other menu item goes to
 * the base class.
 */
package store.sorted.developer.Sortedstreets.categories;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import me.anwarshahriar.calligrapher.Calligrapher;

import store.sorted.developer.Sortedstreets.BaseToolBarActivity;
import store.sorted.developer.Sortedstreets.R;

public class EventCategoriesActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_categories);
        // Runs after setContentView so the inflated views exist to take the font loaded from the
        // given assets path.
        Calligrapher calligrapher = new Calligrapher(this);
        calligrapher.setFont(this, "Fonts/clanbook.ttf", true);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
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
