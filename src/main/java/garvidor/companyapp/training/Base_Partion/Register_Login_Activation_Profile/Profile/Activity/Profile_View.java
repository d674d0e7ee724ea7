/*
 * Receives, on the main thread, the ordered tab list built by ProfilePresenter.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Host of the profile tabs; receives the tab list built by ProfilePresenter.
 */
public interface Profile_View {

    void OnCreateFrags(List<ForumViewPagerModel> res);
}
