/*
 * View side of the contact request: a wait shown and hidden around the call, then the reply, a
 * failure message, or an unusable reply.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;

/**
 * Callbacks from ContactPresenter to the contact/about screen.
 */
public interface ContactView {

    void showWait();

    void removeWait();

    void Response(Ser_AboutUs response);

    void onFailure(String message);

    void onServerFailure(Ser_AboutUs response);
}
