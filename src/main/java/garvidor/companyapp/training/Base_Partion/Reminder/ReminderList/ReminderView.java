/*
 * Declares the reminder list screen's callbacks, shaped like the add-reminder ones: a Ser_Carets
 * result, wait toggles, a failure message and a server failure.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;

/**
 * Callbacks of ReminderListpresenter.
 */
public interface ReminderView {

    void Response(Ser_Carets response);

    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure(Ser_Carets response);
}
