/*
 * The presenter calls showWait, then removeWait, then exactly one of Response, onFailure or
 * onServerFailure. A 401 ends after removeWait.
 */
package garvidor.companyapp.training.Base_Partion.webinar.list;

import garvidor.companyapp.training.Base_Partion.webinar.model.SerWebinar;

/**
 * Callbacks from WebinarPresenter to the webinar list screen.
 */
public interface WebinarView {

    void showWait();

    void removeWait();

    void Response(SerWebinar serWebinar);

    void onFailure(String message);

    void onServerFailure(SerWebinar serWebinar);
}
