/*
 * Declares the add-reminder screen's callbacks: a Ser_Carets result, show and remove wait, a
 * failure message, and a server failure carrying the Ser_Carets body.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;

/**
 * Callbacks of AddReminderPresenter.
 */
public interface AddReminderView {

    void Response(Ser_Carets response);

    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure(Ser_Carets response);
}
