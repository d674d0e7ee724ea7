/*
 * Callbacks for one channel-list request: the Ser_Channel result, a server or other failure, and
 * showing or removing a wait state.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;

public interface All_ChannelView {

    void Response(Ser_Channel response);

    void onServerFailure(Ser_Channel response);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();
}
