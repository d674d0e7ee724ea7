/*
 * Callbacks for the drawer category presenter. ResponseCategory also receives the uuid the request
 * was made with, unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

public interface CategoryDrawerView {

    void showWaitCategory();

    void removeWaitCategory();

    void onFailureCategory(String Str);

    void onServerFailureCategory(Ser_Category ser);

    void ResponseCategory(Ser_Category data, String uuid);


}
