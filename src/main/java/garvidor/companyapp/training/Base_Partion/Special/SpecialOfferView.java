/*
 * Main-thread callbacks of SpecialOfferPresenter for the special-offer slides: a wait pair, a
 * success callback and two failure callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Special;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;

public interface SpecialOfferView {

    void Response(Ser_Sliders response);

    void onFailure(String message);

    void onServerFailure(Ser_Sliders response);

    void showWait();

    void removeWait();
}
