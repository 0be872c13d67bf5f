/*
 * Hosts the main screen: a tabbed pager of six pages, a back key that needs two presses, and a
 * floating button that shows or hides two shortcut rows. onCreate sets the layout, applies the
 * font, binds the views, loads four animations and fills the pager before the tabs are linked to
 * it. HomeFragment calls hideTab and showTabs as its list scrolls. onNewIntent switches the page
 * when an intent carrying an event or places extra reaches this instance. onClick and animateFAB
 * share the isFabOpen flag, which records whether the rows are shown.
 */
package store.sorted.developer.Sortedstreets.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.anwarshahriar.calligrapher.Calligrapher;

import store.sorted.developer.Sortedstreets.BaseToolBarActivity;
import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.categories.EventCategoriesActivity;
import store.sorted.developer.Sortedstreets.categories.PlaceCategoriesActivity;
import store.sorted.developer.Sortedstreets.home.artist.ArtistFragment;
import store.sorted.developer.Sortedstreets.home.event.EventFragment;
import store.sorted.developer.Sortedstreets.home.places.PlacesFragment;

/**
 * Hosts six pages (home, events, places, trending, feed, artists) in a ViewPager with tabs, plus a floating button that
 * expands two "near by" shortcut rows.
 */
public class HomeActivity extends BaseToolBarActivity {
    public static final String LATITUDE = "lat";
    public static final String LONGITIDE = "long";
    @Bind(R.id.tabs)
    protected TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.fab1)
    FloatingActionButton mFabEvent;
    @Bind(R.id.fab)
    FloatingActionButton mFabNearBy;
    @Bind(R.id.ll_event_near_by)
    LinearLayout mLlEventNearBy;
    @Bind(R.id.ll_places_near_by)
    LinearLayout mLlPlacesNearBy;
    private HomeFragmentAdapter mProfileViewPagerAdapter;
    /**
     * Records whether the shortcut rows are showing. animateFAB reads it and flips it, and because
     * it starts false the first toggle opens the rows.
     */
    private Boolean isFabOpen = false;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable. onBackPressed
     * leaves the screen only while it is set.
     */
    boolean doubleBackToExitPressedOnce = false;

    public TabLayout getMTabs() {
        return mTabs;
    }

    public void setMTabs(TabLayout mTabs) {
        this.mTabs = mTabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Calligrapher calligrapher = new Calligrapher(this);
        // Applied after setContentView, once the views it styles exist.
        calligrapher.setFont(this, "Fonts/clanbook.ttf", true);
        // Binding must follow setContentView, since every bound id is looked up in the inflated
        // layout and a missing one throws.
        ButterKnife.bind(this);
        // The four animations are loaded once and reused by every later animateFAB call.
        fab_open = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(this, R.anim.rotate_backward);
        mProfileViewPagerAdapter = new HomeFragmentAdapter(getSupportFragmentManager());
        // Page order sets the indices onNewIntent relies on: 0 is home, 1 is events and 2 is
        // places; trending, feed and artists follow.
        setUpViewPager();
        // Posted to the tab view's queue, so the link runs after onCreate returns, when the pager
        // already has its adapter.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                mTabs.setupWithViewPager(mViewpager);
            }
        });
        // The action bar exists only if one was set up; the check avoids a null dereference when
        // there is none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_hamburger);
        }


    }

    /**
     * Pages are added in order, each with its tab title. The trending page is a HomeFragment,
     * which casts its host to this class.
     */
    private void setUpViewPager() {
        mProfileViewPagerAdapter.addViews(new MainHomeScreen(), getString(R.string.home));
        mProfileViewPagerAdapter.addViews(new EventFragment(), getString(R.string.events));
        mProfileViewPagerAdapter.addViews(new PlacesFragment(), getString(R.string.places));
        mProfileViewPagerAdapter.addViews(new HomeFragment(), getString(R.string.trending));
        mProfileViewPagerAdapter.addViews(new FeedFragment(), getString(R.string.feed));
        mProfileViewPagerAdapter.addViews(new ArtistFragment(), getString(R.string.artists));
        mViewpager.setAdapter(mProfileViewPagerAdapter);

    }

    public void hideTab() {
        // INVISIBLE keeps the tab bar's space in the layout, so the pager below does not shift
        // while the user scrolls.
        mTabs.setVisibility(View.INVISIBLE);
    }

    public void showTabs() {
        mTabs.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        // The first press arms the flag and shows the toast. A second press within 2000 ms sends
        // the user to the launcher home screen, and nothing more. super is never called, so back
        // never finishes this activity.
        if (doubleBackToExitPressedOnce) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The Handler uses the looper of the main thread that calls onBackPressed, so the reset
        // runs on the UI thread. A second press inside the window returns early and schedules no
        // further reset.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;

            }
        }, 2000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the presence of each string matters; their values are never read.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String event = extras.getString("event");
            String place = extras.getString("places");
            if (event != null) {
                mViewpager.setCurrentItem(1, true);
            }
            // This check runs after the event check, so if both extras are present the places page
            // wins. For example, event "x" and places "y" end on page 2.
            if (place != null) {
                mViewpager.setCurrentItem(2, true);

            }
        }
    }

    @OnClick({R.id.fab, R.id.fab1, R.id.fab2})
    @Override
    public void onClick(View view) {
        // fab toggles the rows. fab1 opens the place categories and fab2 the event categories,
        // each with a near-by extra, and both then toggle, which closes the rows if they were
        // open.
        switch (view.getId()) {
            case R.id.fab:
                animateFAB();
                break;
            case R.id.fab1:
                Intent i = new Intent(this, PlaceCategoriesActivity.class);
                i.putExtra("place_near_by", "place");
                startActivity(i);
                animateFAB();
                break;
            case R.id.fab2:
                Intent in = new Intent(this, EventCategoriesActivity.class);
                in.putExtra("event_near_by", "event");
                startActivity(in);
                animateFAB();


                break;
        }
    }

    /**
     * Closing plays rotate_backward on the main button and fab_close on both rows, then makes the
     * rows unclickable; opening does the reverse. Setting clickable together with the animation
     * means the rows take taps only while they are shown.
     */
    public void animateFAB() {

        if (isFabOpen) {
            mFabNearBy.startAnimation(rotate_backward);
            mLlEventNearBy.startAnimation(fab_close);
            mLlPlacesNearBy.startAnimation(fab_close);
            mLlEventNearBy.setClickable(false);
            mLlPlacesNearBy.setClickable(false);
            isFabOpen = false;

        } else {
            mFabNearBy.startAnimation(rotate_forward);
            mLlEventNearBy.startAnimation(fab_open);
            mLlPlacesNearBy.startAnimation(fab_open);
            mLlEventNearBy.setClickable(true);
            mLlPlacesNearBy.setClickable(true);
            isFabOpen = true;

        }
    }


}
