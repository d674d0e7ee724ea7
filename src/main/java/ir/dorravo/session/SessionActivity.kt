package ir.dorravo.session

import ir.dorravo.internal.utils.common.Time

/**
 * One activity of a session: duration adds up, in milliseconds, the time from each resume to the
 * following pause.
 */
data class SessionActivity(
    val name: String,
    val startTime: Time,
    var resumeTime: Time,
    var duration: Long
)
