/*
 * Holds a session start as a StoredEventBase: the session id and number, time and connection type,
 * with no priority.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time
import ir.dorravo.parcel.EventType
import ir.dorravo.parcel.StoredEventBase

internal class SessionStartParcelEvent(
    override val type: EventType,
    override val id: String,
    val sessionId: String,
    val sessionNum: Int,
    override val time: Time,
    val connectionType: String
) : StoredEventBase()
