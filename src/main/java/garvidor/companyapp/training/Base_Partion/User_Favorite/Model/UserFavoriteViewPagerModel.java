/*
 * Plain holder with no checks: all four fields start null until they are set. The pager adapter
 * reads the fragment, title and type from it, so each must be set before the model is passed in.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Model;

import androidx.fragment.app.Fragment;

/**
 * One favourites tab: its title, its type (the server's tab title), the uuid sent with the list
 * request, and the fragment shown on its page.
 */
public class UserFavoriteViewPagerModel {

    private String title;
    private String type;
    private String f_uuid;
    private Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
