/*
 * Declares the loading toggles and the outcomes of a request returning Ser_Carets: the parsed
 * result, a failure message, or a server failure body.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;

/**
 * Callbacks from All_CaretsPresenter to the hashtag list screen, delivered on the main thread.
 */
public interface All_CaretsView {
    void showWait();

    void removeWait();

    void Response(Ser_Carets carets);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Carets carets);
}
