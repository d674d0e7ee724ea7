/*
 * Plain holder with no logic; a list of these is what ForumView.OnCreateFrags receives.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: its tab title, optional tab icon and the fragment it shows.
 */
public class ForumViewPagerModel {

    private String title;

    /**
     * Stays 0 until setImg is called.
     */
    private int img;

    private Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
