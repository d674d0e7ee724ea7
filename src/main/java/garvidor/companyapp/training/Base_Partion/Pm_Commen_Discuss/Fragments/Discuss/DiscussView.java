/*
 * Callbacks a discussion screen implements for four request kinds: loading a message page,
 * searching, liking and disliking. Each kind has its own success call, a server-failure call that
 * carries the parsed reply, a failure call that carries an error text, and its own show/remove
 * wait pair, so the four can show progress independently.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface DiscussView {

    void Response(Ser_Message body);

    void onServerFailure(Ser_Message body);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();

    void Responseserch(Ser_Message body);

    void onServerFailureserch(Ser_Message body);

    void onFailureserch(String appErrorMessage);

    void showWaitserch();

    void removeWaitserch();

    void submit_vote(Ser_Vote body);

    void onServerFailureLike(Ser_Vote body);

    void onFailureLike(String appErrorMessage);

    void showWaitLike();

    void removeWaitLike();

    void submit_dislike(Ser_Vote body);

    void onServerFailure_dislike(Ser_Vote body);

    void onFailure_dislike(String appErrorMessage);

    void showWait_dislike();

    void removeWait_dislike();
}
