/*
 * Callbacks for a comment list screen: the list result, server and network failures and the wait
 * states. A parallel set covers the like vote request.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface CommentsView {

    void Get_List_Comments(Ser_Message body);

    void onServerFailure(Ser_Message body);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();

    void submit_vote(Ser_Vote body);

    void onServerFailureLike(Ser_Vote body);

    void onFailureLike(String appErrorMessage);

    void showWaitLike();

    void removeWaitLike();
}
