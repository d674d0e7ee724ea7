/*
 * Two independent sets of callbacks, one for the category strip and one for the trainings list.
 * Each list can show its own wait and error state while the other request runs. A 401 on either
 * list is reported through UnauthorizedView instead.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

/**
 * Callbacks of All_TrainPresenter: the category strip (the *category methods) and the trainings of
 * the selected category; all run on the main thread.
 */
public interface All_TrainView {
    void showWaitcategory();

    void removeWaitcategory();

    void Responsecategory(Ser_Category response);

    void onFailurecategory(String appErrorMessage);

    void onServerFailurecategory(Ser_Category response);

    void showWait();

    void removeWait();

    void Get_List_Files(Ser_Products_Single response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Single response);
}
