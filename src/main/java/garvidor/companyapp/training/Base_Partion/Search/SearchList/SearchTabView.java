/*
 * One callback that passes a list of ForumViewPagerModel entries to the implementing screen.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Receives the search tabs built by SearchPresenterTab.
 */
public interface SearchTabView {
    void OnCreateFrags(List<ForumViewPagerModel> forumViewpagerModels);
}
