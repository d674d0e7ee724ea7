/*
 * Builds one stamp handler per StampType value, in the enum's declaration order, so the list's
 * order follows StampType. The when is the lambda's result and so must cover every value: a new
 * StampType fails to compile until a branch is added here. Some branches use an object directly
 * and others its INSTANCE.
 */
package ir.dorravo.parcel

import ir.dorravo.stamp.AcquisitionInfoStampProvider
import ir.dorravo.stamp.AppInfoStamp
import ir.dorravo.stamp.ConfigStampProvider
import ir.dorravo.stamp.ConnectionInfoStampProvider
import ir.dorravo.stamp.DeviceInfoStamp
import ir.dorravo.stamp.LocationInfoStampProvider
import ir.dorravo.stamp.ReferrerStampProvider
import ir.dorravo.stamp.ReferrersListStampProvider
import ir.dorravo.stamp.SimStampProvider
import ir.dorravo.stamp.Stamp
import ir.dorravo.stamp.StampType
import ir.dorravo.stamp.SystemAttributesStampProvider
import ir.dorravo.stamp.UserGlobalAttributesStampProvider
import ir.dorravo.stamp.UserInfoStampProvider

// The mapping is done based on the StampTypes
internal class EventHandlerMapper {
    // Get all stamp providers in the order of the stamp types
    fun buildHandlers(): List<Stamp> {
        // A new list is built on each call; e.g. the first entry is always the
        // ACQUISITION_INFO_STAMP handler if that value is declared first.
        return StampType.values().toList().map { stampType ->
            when (stampType) {
                StampType.ACQUISITION_INFO_STAMP -> AcquisitionInfoStampProvider.INSTANCE
                StampType.APP_INFO_STAMP -> AppInfoStamp
                StampType.REFERRER_INFO_STAMP -> ReferrerStampProvider
                StampType.LOCATION_INFO_STAMP -> LocationInfoStampProvider.INSTANCE
                StampType.CONNECTION_INFO_STAMP -> ConnectionInfoStampProvider.INSTANCE
                StampType.DEVICE_INFO_STAMP -> DeviceInfoStamp
                StampType.SIM_INFO_STAMP -> SimStampProvider
                StampType.USER_INFO_STAMP -> UserInfoStampProvider.INSTANCE
                StampType.SYSTEM_ATTRIBUTES_STAMP -> SystemAttributesStampProvider.INSTANCE
                StampType.USER_GLOBAL_ATTRIBUTES_STAMP -> UserGlobalAttributesStampProvider.INSTANCE
                StampType.REFERRERS_LIST_STAMP -> ReferrersListStampProvider.INSTANCE
                StampType.CONFIG_STAMP -> ConfigStampProvider.INSTANCE
            }
        }
    }
}
