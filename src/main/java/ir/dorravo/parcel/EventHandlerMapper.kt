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
        // Returns one handler per StampType, in enum declaration order. The when is exhaustive, so
        // a new StampType will not compile until it is mapped here. Any consumer that relies on
        // position sees handlers in that same order.
        return StampType.values().toList().map { stampType ->
            when (stampType) {
                StampType.ACQUISITION_TYPE_ID -> AcquisitionInfoStampProvider
                StampType.APP_INFO_ID -> AppInfoStamp
                StampType.REFERRER_TYPE_ID -> ReferrerStampProvider
                StampType.LOCATION_INFO_ID -> LocationInfoStampProvider
                StampType.CONNECTION_INFO_ID -> ConnectionInfoStampProvider
                StampType.DEVICE_INFO_TYPE_ID -> DeviceInfoStamp
                StampType.SIM_TYPE_ID -> SimStampProvider
                StampType.USER_INFO_ID -> UserInfoStampProvider
                StampType.SYSTEM_ATTRIBUTES_TYPE_ID -> SystemAttributesStampProvider
                StampType.USER_GLOBAL_ATTRIBUTES_TYPE_ID -> UserGlobalAttributesStampProvider
                StampType.REFERRERS_LIST_ID -> ReferrersListStampProvider
                StampType.CONFIG_ID -> ConfigStampProvider
            }
        }
    }
}
