/*
 * Describes the location provider's result as a map with lat, lon and address keys. getData looks
 * up the component, keeps it in the static field, and asks the location provider for a
 * LocationInfo. All three keys are always present, each null when the location or its address is
 * missing.
 */
package ir.dorravo.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.deviceinfo.LocationAddressInfo;
import ir.dorravo.deviceinfo.LocationInfo;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Extends PlainStamp, as the connection stamp does: the location is read at each write.
 */
public final class LocationInfoStampProvider extends PlainStamp {
    public static final LocationInfoStampProvider INSTANCE = new LocationInfoStampProvider();

    @NotNull
    public static final StampType stampType = StampType.LOCATION_INFO_STAMP;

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
            LocationInfo location = metrixComponent.locationProvider().fetchLocationInfo();

            Map<String, Object> address = null;
            // The pairs are built before the null check, so a missing location still yields lat
            // and lon keys, both null.
            Pair latitude = TuplesKt.to("lat", location != null ? location.getLatitude() : null);
            Pair longitude = TuplesKt.to("lon", location != null ? location.getLongitude() : null);
            if (location != null) {
                LocationAddressInfo locationAddress = location.getAddressInfo();
                if (locationAddress != null) {
                    // The address is nested as its own map from toMap, giving a map inside a map;
                    // it stays null when no address came back.
                    address = locationAddress.toMap();
                }
            }
            return MapsKt.mapOf(latitude, longitude, TuplesKt.to("address", address));
        }
    }
}
