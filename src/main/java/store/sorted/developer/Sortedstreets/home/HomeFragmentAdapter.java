/*
 * Holds the home pager's pages as two parallel lists, fragments and titles, kept in step by
 * addViews, so one position indexes both.
 */
package store.sorted.developer.Sortedstreets.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home screen, each a fragment with its tab title, in the order they were added.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public HomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adds to both lists together; adding to only one would pair titles with the wrong pages.
     */
    public void addViews(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title at the same index as the fragment returned by getItem.
        return mTitles.get(position);
    }
}
