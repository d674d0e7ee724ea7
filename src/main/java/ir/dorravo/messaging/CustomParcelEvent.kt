/*
 * Holds a custom event as a StoredEventBase, the form a Parcel's data list takes. It has no
 * priority, and its network kind is named connectionType.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.EventType
import ir.dorravo.parcel.StoredEventBase

internal class CustomParcelEvent(
    override val type: EventType,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val time: Time,
    val name: String,
    val attributes: Map<String, String>,
    val metrics: Map<String, Double>,
    val connectionType: String
) : StoredEventBase()
