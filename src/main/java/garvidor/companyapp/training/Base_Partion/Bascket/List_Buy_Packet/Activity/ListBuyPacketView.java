/*
 * Main-thread callbacks for the basket check: showWait before the request, removeWait when it
 * ends, then Check_Packet, onFailure or onServerFailure, except for a 401.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;

/**
 * Callbacks from ListBuyPacketPresenter to the basket screen.
 */
public interface ListBuyPacketView {
    void showWait();

    void removeWait();

    void Check_Packet(Ser_Check_BascketList response);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Check_BascketList response);
}
