/*
 * Callback contract for the single-forum screen, grouped by operation: loading the message,
 * deleting an answer, deleting a child answer, liking and disliking. Each group has a success
 * method, a server-failure method taking the response, a failure method taking a message string,
 * and a show and remove pair for the waiting state.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_answer_childern_forum;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface ForumSingleView {


    void onFailure(String appErrorMessage);
    void Responce_forum(Ser_Message_Detail ser_messages_answer);
    void onServerFailure(Ser_Message_Detail response);
    void showWait();
    void removeWait();

    /**
     * The delete callbacks carry the affected position, and the delete wait methods take a
     * position too.
     */
    void ResponseDelete(Ser_Message_Store response,int pos);
    void onServerFailureDelete(Ser_Message_Store response);
    void showWaitDelete(int position);
    void removeWaitDelete(int position);
    void onFailureDelete(String appErrorMessage);
    /**
     * The child variants also carry the nested answers adapter holding the row being removed.
     */
    void ResponseDeleteChildern(Ser_Message_Store response, int pos, Adapter_answer_childern_forum adapter_answer_childern_forum);
    void onServerFailureDeleteChildern(Ser_Message_Store response);
    void showWaitDeleteChildern(int position, Adapter_answer_childern_forum adapter_answer_childern_forum);
    void removeWaitDeleteChildern(int position, Adapter_answer_childern_forum adapter_answer_childern_forum);
    void onFailureDeleteChildern(String appErrorMessage);


    void submit_like(Ser_Vote response);
    void onServerFailure_like(Ser_Vote response);
    void showWait_like();
    void removeWait_like();
    void onFailure_like(String appErrorMessage);

    void submit_dislike(Ser_Vote response);
    void onServerFailure_dislike(Ser_Vote response);
    void showWait_dislike();
    void removeWait_dislike();
    void onFailure_dislike(String appErrorMessage);

}
