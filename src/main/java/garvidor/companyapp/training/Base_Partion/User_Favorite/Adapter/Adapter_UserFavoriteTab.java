/*
 * Feeds the favourites pager from a list of tab models, each supplying a fragment, a title and a
 * type. setPrimaryItem writes the type into shared flags whenever a different page becomes
 * current, and the tab fragment reads those flags when it resumes. The adapter keeps the caller's
 * list reference, so any change to that list must be followed by notifyDataSetChanged.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * Pager adapter of the favourites screen: one page per tab model, showing the model's fragment.
 * Only the current page is resumed, so a tab's fragment loads its list in onResume when selected.
 */
public class Adapter_UserFavoriteTab extends FragmentPagerAdapter {

    public List<UserFavoriteViewPagerModel> pagerModelList;
    /**
     * -1 means no page is current yet, so the first call always writes the flags; repeated calls
     * for the same position are skipped.
     */
    private int primaryPosition = -1;

    public Adapter_UserFavoriteTab(FragmentManager fm, List<UserFavoriteViewPagerModel> pagerModelList) {
        // With this behaviour only the visible page reaches onResume, and the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pagerModelList = pagerModelList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the position
        // yet, so each model's fragment is added once and then reused.
        return pagerModelList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pagerModelList.size();
    }

    /**
     * Frg_User_Favorite loads the tab named by the fav flags in onResume. The pager resumes a page
     * before it reports the page as selected, so the flags for a newly shown page are set here,
     * just before it is resumed.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (position != primaryPosition) {
            primaryPosition = position;
            String type = pagerModelList.get(position).getType();
            ClsSharedPreference sharedPreference = new ClsSharedPreference(container.getContext());
            // At most one flag is true: each type sets its own flag and clears the other two. For
            // example, type "course" gives train false, course true and file false, and any other
            // type clears all three.
            sharedPreference.setfav_train("training".equals(type));
            sharedPreference.setfav_course("course".equals(type));
            sharedPreference.setfav_file("file".equals(type));
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerModelList.get(position).getTitle();
    }
}
