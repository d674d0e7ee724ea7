/*
 * Keeps the pager's pages in a list that getCount and getItem both read, so the pager shows
 * exactly the fragments added so far.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over fragments added one by one with addFragments; the page order is the order of the
 * calls, and the pages have no titles.
 */
public class Item_ViewPager_File extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();

    public Item_ViewPager_File(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the number of added fragments throws IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Nothing is checked: null or a repeated fragment is stored as given.
     */
    public void addFragments(Fragment fragment) {
        mFragmentList.add(fragment);
    }
}
