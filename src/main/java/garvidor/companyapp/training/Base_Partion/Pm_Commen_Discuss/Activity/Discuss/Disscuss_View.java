/*
 * Contract with one callback that hands its implementer a list of ForumViewPagerModel.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface Disscuss_View {

    void OnCreateFrags(List<ForumViewPagerModel> list);
}
