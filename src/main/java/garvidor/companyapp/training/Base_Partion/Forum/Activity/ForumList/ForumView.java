/*
 * Callback that hands the forum list screen its pager pages, each with a title, icon and fragment.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface ForumView {

    void OnCreateFrags(List<ForumViewPagerModel> pagerModels);
}
