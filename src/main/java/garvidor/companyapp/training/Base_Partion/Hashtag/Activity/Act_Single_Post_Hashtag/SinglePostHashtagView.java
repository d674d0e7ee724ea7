/*
 * Declares what the single post presenter reports: the wait indicator on and off, the post on HTTP
 * 200, a transport error message, or any other response.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;

/**
 * Callbacks from SinglePostHashtagPresenter to the single post screen.
 */
public interface SinglePostHashtagView {
    void showWait();

    void removeWait();

    void Response(Ser_Single_Post_Channel response);

    void onFailure(String appErrorMessage);

    /**
     * Receives the body for any code other than 200 and 401. For error codes this is null.
     */
    void onServerFailure(Ser_Single_Post_Channel response);
}
