/*
 * Callbacks of a screen's logout request: wait, answer and two failures. Their _logout names keep
 * them apart from TView's, so one screen can implement both.
 */
package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

public interface UnauthorizedView {

    void SetLogOut();

    void Responce_logout(Ser_Status_Change status_change);

    void onFailure_logout(String message);

    void onServerFailure_logout(Ser_Status_Change response);

    void removeWait_logout();

    void showWait_logout();
}
