package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks from ShopProductSinglePresenter to the product page: the product itself, adding to the
 * basket, the stock alert and the bookmark.
 */
public interface ShopProductSingleView {
    void showWait();

    void removeWait();

    void Response(Ser_Single_Shop_Product_Single response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Single_Shop_Product_Single response);

    void showWaitAdd();

    void removeWaitAdd();

    void SetAdd_basket(Ser_Status_Change response);

    void onFailureAdd(String appErrorMessage);

    void onServerFailureAdd(Ser_Status_Change response);

    void showWait_alert();

    void removeWait_alert();

    void Response_alert(Ser_Status_Change response);

    void onFailure_alert(String appErrorMessage);

    void onServerFailure_alert(Ser_Status_Change response);

    void showWaitFav();

    void removeWaitFav();

    void SetFavorite(Ser_Favorite_Store response);

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store response);
}
