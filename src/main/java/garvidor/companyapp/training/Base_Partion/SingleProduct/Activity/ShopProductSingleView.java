/*
 * Declares the main-thread callbacks for four separate network actions on one product page:
 * loading the page, adding to the basket, setting a stock alert and bookmarking. Each action has
 * the same set of callbacks: a show and a remove for its wait indicator, a success callback with
 * the reply model, a failure callback with a message string, and a server-failure callback with
 * the reply model.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks of ShopProductSinglePresenter: the product page, add to basket (*Add), the stock alert
 * (*_alert) and the bookmark (*Fav); all run on the main thread.
 */
public interface ShopProductSingleView {
    void showWait();

    void removeWait();

    /**
     * Receives the whole product reply; the page contents sit in its single Obj_Data.
     */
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

    /**
     * Bookmark replies arrive as Ser_Favorite_Store, unlike the basket and alert replies, which
     * share Ser_Status_Change.
     */
    void SetFavorite(Ser_Favorite_Store response);

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store response);
}
