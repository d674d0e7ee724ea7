/*
 * Callbacks a category presenter calls: wait start and end around a request, network failure,
 * non-200 reply, and category data.
 */
package garvidor.companyapp.training.Base_Partion.Category.Provider;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

public interface CategorySelectView {

    void showWaitCategory();

    void removeWaitCategory();

    void onFailureCategory(String Str);

    void onServerFailureCategory(Ser_Category ser);

    void ResponseCategory(Ser_Category data);


}
