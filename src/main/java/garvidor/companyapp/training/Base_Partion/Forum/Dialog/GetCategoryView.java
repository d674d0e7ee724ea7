/*
 * Callbacks for a category request: reply, server failure, error message, and showing or hiding a
 * wait indicator.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

public interface GetCategoryView {

    void Response(Ser_Category response);

    void onServerFailure(Ser_Category response);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();
}
