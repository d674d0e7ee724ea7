/*
 * Callbacks for a single discussion screen. Loading the detail, sending a like and sending a
 * dislike each report their own result, a server failure, a network failure carrying a message,
 * and show and remove wait events. This lets the screen show a separate busy state for each
 * request.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface DiscussSingleView {

    void Response(Ser_Message_Detail data);

    void onServerFailure(Ser_Message_Detail data);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();

    void submit_vote(Ser_Vote data);

    void onServerFailureLike(Ser_Vote data);

    void onFailureLike(String appErrorMessage);

    void showWaitLike();

    void removeWaitLike();

    void submit_dislike(Ser_Vote data);

    void onServerFailure_dislike(Ser_Vote data);

    void onFailure_dislike(String appErrorMessage);

    void showWait_dislike();

    void removeWait_dislike();
}
