/*
 * Three independent request groups share this view, each with a show/remove wait pair and success,
 * network failure and server failure callbacks. The page and bookmark groups carry their own
 * models, while the watch-time group reports through the generic status model.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of Frg_TrainingPresenter: the training page, its bookmark and the watch-time upload
 * (*_setwatch); all run on the main thread.
 */
public interface Frg_TrainingView {
    void showWait();

    void removeWait();

    void Response(Ser_Products_Single response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Single response);

    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store response);

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store response);

    void showWait_setwatch();

    void removeWait_setwatch();

    void Response_setwatch(Ser_Status_Change response);

    void onFailure_setwatch(String appErrorMessage);

    void onServerFailure_setwatch(Ser_Status_Change response);
}
