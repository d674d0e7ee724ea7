/*
 * Holds a library system event as a StoredEventBase: no session fields, just its SystemEventData
 * name, string labels and connection type.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.EventType
import ir.dorravo.parcel.StoredEventBase
import ir.dorravo.parcel.SystemEventData

internal class SystemParcelEvent(
    override val type: EventType,
    override val id: String,
    override val time: Time,
    val name: SystemEventData,
    val labels: Map<String, String>,
    val connectionType: String
) : StoredEventBase()
