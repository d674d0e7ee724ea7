/*
 * Lets the presenter toggle the loader and hand back a Ser_Category page, an error message or a
 * failed reply.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

/**
 * Callbacks of CategoryPresenter for the paged category list; all run on the main thread.
 */
public interface CategoryView {
    void showWait();

    void removeWait();

    void Response(Ser_Category response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Category response);
}
