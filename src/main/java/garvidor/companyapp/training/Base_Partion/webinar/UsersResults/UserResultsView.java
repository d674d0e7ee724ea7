/*
 * Callbacks that the presenter uses to show and hide waiting, deliver a result list, or report
 * failures.
 */
package garvidor.companyapp.training.Base_Partion.webinar.UsersResults;

import garvidor.companyapp.training.BaseModel.Ser_Products;

public interface UserResultsView {

    void showWait();
    void removeWait();
    void Response(Ser_Products response);

    void onFailure(String message);
    void onServerFailure(Ser_Products response);
}
