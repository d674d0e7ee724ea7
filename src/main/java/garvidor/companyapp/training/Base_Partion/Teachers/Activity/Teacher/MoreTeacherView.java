/*
 * Contract between the teacher list screen and MoreTeacherPresenter: a wait-state pair, then
 * exactly one of the three result callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;

/**
 * Callbacks of MoreTeacherPresenter for the paged teacher list; all run on the main thread.
 */
public interface MoreTeacherView {
    void showWait();

    void removeWait();

    void Response(Ser_Teacher response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Teacher response);
}
