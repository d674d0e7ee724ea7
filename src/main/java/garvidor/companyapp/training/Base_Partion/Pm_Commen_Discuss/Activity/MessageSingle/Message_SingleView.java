/*
 * Callbacks for loading one message's detail, covering the result, server and network failures,
 * and the wait states.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;

public interface Message_SingleView {

    void Response(Ser_Message_Detail response);

    void onServerFailure(Ser_Message_Detail response);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();
}
