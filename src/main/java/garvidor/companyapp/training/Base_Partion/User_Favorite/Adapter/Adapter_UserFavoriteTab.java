package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;

/**
 * Pager adapter of the favourites screen: one page per tab model, showing the model's fragment.
 * Only the current page is resumed, so a tab's fragment loads its list in onResume when selected.
 */
public class Adapter_UserFavoriteTab extends FragmentPagerAdapter {

    public List<UserFavoriteViewPagerModel> pagerModelList;

    public Adapter_UserFavoriteTab(FragmentManager fm, List<UserFavoriteViewPagerModel> pagerModelList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pagerModelList = pagerModelList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pagerModelList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pagerModelList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerModelList.get(position).getTitle();
    }
}
