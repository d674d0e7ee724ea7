package ir.dorravo.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.JsonMapUtils

/**
 * A [MapStamp] that defines a [cachedData] property which calls and caches the result of [getData].
 * Any stamp that needs to provide stamp data lazily should extend [ProviderStamp]
 */
abstract class ProviderStamp : MapStamp() {

    /**
     * Lazy computes once per stamp instance. If getData throws, nothing is cached and the next
     * access tries again.
     */
    private val cachedData: Map<String, Any?> by lazy { getData() }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        JsonMapUtils.writeJsonMap(moshi, writer, cachedData)
    }

}
