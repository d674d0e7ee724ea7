/*
 * Declares the wait-state pair and the three outcomes a teacher detail page can receive: the
 * parsed reply, a transport failure message, or a non-success reply.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import garvidor.companyapp.training.Base_Partion.Teachers.Model.Ser_Teacher_Single;

/**
 * Callbacks of TeachersSinglePreseter for one teacher's page; all run on the main thread.
 */
public interface TeachersSingleView {
    void showWait();

    void removeWait();

    void Responce(Ser_Teacher_Single response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Teacher_Single response);
}
