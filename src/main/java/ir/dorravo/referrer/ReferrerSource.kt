/*
 * Wraps one persisted list of ReferrerData, created from the given storage under the key
 * referrer_data.
 */
package ir.dorravo.referrer

import ir.dorravo.internal.MetrixStorage

/**
 * The captured referrer data, kept across launches.
 */
internal class ReferrerSource(metrixStorage: MetrixStorage) {
    val referrers = metrixStorage.createStoredList("referrer_data", ReferrerData::class.java)
}
