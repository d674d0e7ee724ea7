/*
 * Callbacks a view receives about a Ser_Trainings_Free request: the result, a failure message, a
 * server failure, and toggling the wait indicator.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

public interface FreeFileView {

    void Response(Ser_Trainings_Free response);

    void onFailure(String message);

    void onServerFailure(Ser_Trainings_Free response);

    void showWait();

    void removeWait();
}
