/*
 * Callbacks a learning-app screen implements: a product response, two kinds of failure, and
 * showing or hiding the wait.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products;

public interface LearningAppView {

    void Response(Ser_Products response);

    void onFailure(String message);

    void onServerFailure(Ser_Products response);

    void showWait();

    void removeWait();
}
