/*
 * Persists the last session end time in storage under a single key.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.TimeUnit

class LastSessionEndTimeStore(
    metrixStorage: MetrixStorage
) {
    /**
     * Until a value is written, reads return zero milliseconds.
     */
    var lastSessionEndTime: Time by metrixStorage.storedObject(
        "last_session_end_time",
        Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )
}
