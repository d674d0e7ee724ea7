/*
 * Callbacks the presenter drives for the category request: the wait indicator goes on and off,
 * followed by exactly one outcome.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

public interface SubCategoryView {
    void showWait();

    void removeWait();

    void Response(Ser_Category response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Category response);
}
