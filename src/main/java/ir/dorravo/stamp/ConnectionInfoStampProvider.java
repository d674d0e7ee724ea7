/*
 * Describes the current network connection as a map. getData looks up the component, stores it in
 * the static field, and asks the network helper for the NetworkType, whose value always goes under
 * connectionType. Cellular and Wi-Fi types then add their own fields, and any other type leaves
 * that one key alone.
 */
package ir.dorravo.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.utils.NetworkType;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Extends PlainStamp, like the attribution, config and user stamps: the network is read at each
 * write, as it changes while the process lives.
 */
public final class ConnectionInfoStampProvider extends PlainStamp {
    public static final ConnectionInfoStampProvider INSTANCE = new ConnectionInfoStampProvider();

    @NotNull
    public static final StampType stampType = StampType.CONNECTION_INFO_STAMP;

    public static MetrixComponent component;

    @NotNull
    @Override
    public StampType getStampType() {
        return stampType;
    }

    @NotNull
    @Override
    public Map<String, Object> getData() {
        MetrixComponent metrixComponent = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
        if (metrixComponent == null) {
            throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
        } else {
            component = metrixComponent;
            NetworkType currentType = metrixComponent.networkInfoHelper().getNetworkType();
            // A mutable map, unlike the other providers, so the branches below can add keys after
            // the common one.
            Map<String, Object> data = MapsKt.mutableMapOf(TuplesKt.to("connectionType", currentType.value));
            if (currentType instanceof NetworkType.CellularNetworkType) {
                NetworkType.CellularNetworkType cellular = (NetworkType.CellularNetworkType) currentType;
                data.put("networkType", cellular.networkType);
                // Set to true only in the cellular branch; other connection types carry no
                // dataAvailability key at all.
                data.put("dataAvailability", Boolean.TRUE);
                data.put("networkGeneration", cellular.networkGeneration);
                data.put("mnc", cellular.mnc);
                data.put("mcc", cellular.mcc);
                data.put("gsmCid", cellular.gsmCid);
                data.put("gsmLac", cellular.gsmLac);
            } else if (currentType instanceof NetworkType.WifiNetworkType) {
                // The key is spelled wifiRouterBSSId, not after the field name.
                data.put("wifiRouterBSSId", ((NetworkType.WifiNetworkType) currentType).wifiRouterBssId);
            }
            return data;
        }
    }
}
