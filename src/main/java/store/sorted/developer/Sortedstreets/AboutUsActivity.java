/*
 * Shows a plain about-us screen on top of the shared toolbar base. It sets the layout, applies a
 * custom font, binds the text view and blanks the toolbar title. The home button works as a back
 * action that closes the screen.
 */
package store.sorted.developer.Sortedstreets;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import me.anwarshahriar.calligrapher.Calligrapher;

public class AboutUsActivity extends BaseToolBarActivity {


    @Bind(R.id.tv_about_us)
    TextView mTvAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Calligrapher calligrapher = new Calligrapher(this);
        calligrapher.setFont(this, "Fonts/clanbook.ttf", true);
        // Binding runs after setContentView so that the text view already exists to be found.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle("");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Keeps the drawer shut and stops it being swiped open on this screen.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }


}
