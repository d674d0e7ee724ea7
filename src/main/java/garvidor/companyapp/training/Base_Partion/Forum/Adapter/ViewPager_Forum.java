/*
 * Feeds a ViewPager from a list of ForumViewPagerModel entries. The fragment, title and image for
 * each page come from the entry at the same index, and the page count is the list size. The list
 * is kept by reference, so addFragment and removeAll change the caller's list too.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

public class ViewPager_Forum extends FragmentPagerAdapter {



    private final List<ForumViewPagerModel>
            mFragmentTabList ;

    public ViewPager_Forum(FragmentManager fm, List<ForumViewPagerModel> mFragmentList) {
        super(fm);
        this.mFragmentTabList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {

        return mFragmentTabList.get(position).getFragment();
    }



    @Override
    public int getCount() {
        return mFragmentTabList.size();
    }

    public int getImg(int position) {
        return mFragmentTabList.get(position).getImg();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTabList.get(position).getTitle();
    }

    /**
     * Left empty and without a super call, so the base class's handling of a destroyed page is
     * skipped.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    public void addFragment(ForumViewPagerModel forumViewPagerModel) {
        mFragmentTabList.add(forumViewPagerModel);
    }

    public void removeAll() {
        mFragmentTabList.clear();

    }



}
