/*
 * Callbacks the shop-list presenter drives: showWait before a request, removeWait at its end, then
 * the list, a server failure or a failure, except on 401.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;

public interface All_ShopView {
    void Get_List_Files(Ser_AllTrainsProducts_Model book);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();

    void onServerFailure(Ser_AllTrainsProducts_Model body);
}
