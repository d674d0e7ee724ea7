/*
 * Declares what the presenter calls on the category page: wait on and off around each request,
 * then either a parsed training page, an error message, or a reply with a failing status.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;

/**
 * Callbacks of Category_SinglePresenter for the trainings of one category; all run on the main
 * thread.
 */
public interface Category_SingleView {
    void showWait();

    void removeWait();

    void Response(Ser_AllTrainsProducts_Model response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_AllTrainsProducts_Model response);
}
