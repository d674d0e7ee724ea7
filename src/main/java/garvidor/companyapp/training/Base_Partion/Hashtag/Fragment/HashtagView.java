/*
 * Declares the callbacks that a hashtag result tab gets while its search runs: a waiting indicator
 * is shown and then removed around each request, and the request ends with a failure callback or
 * with the Response of the nested interface the tab implements.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;

/**
 * Callbacks shared by the hashtag result tabs; the nested interfaces carry each tab's result type.
 */
public interface HashtagView {
    void showWait();

    void removeWait();

    /**
     * Reports an error raised on the client side, such as a failed connection or a failed parse.
     */
    void onFailure(String appErrorMessage);

    /**
     * Reports a reply from the server that did not succeed.
     */
    void onServerFailure(String message);

    /**
     * Tabs listing products (files, trainings).
     */
    interface file {
        void Response(Ser_Products posts);
    }

    /**
     * Tabs listing posts (channel, forum).
     */
    interface channel {
        void Response(Ser_Message response);
    }
}
