/*
 * Shows the contact layout with the app font and sets up the shared action bar with an empty title
 * and an Up arrow. The drawer stays shut, and the Up arrow works as a way back.
 */
package store.sorted.developer.Sortedstreets;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import me.anwarshahriar.calligrapher.Calligrapher;

/**
 * The drawer's "Contact us" screen: the app's contact details, laid out like AboutUsActivity.
 */
public class ContactUsActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        new Calligrapher(this).setFont(this, "Fonts/clanbook.ttf", true);

        // getSupportActionBar returns null when no action bar is attached, and the setup is then
        // skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Locked closed, the drawer cannot be swiped open on this screen.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity and returns true to consume the press; every other item goes
        // to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
