package ir.dorravo.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.JsonMapUtils

/**
 * This [MapStamp] just attaches the result of [getData] as is, calling it on every write.
 * Prefer using [ProviderStamp] instead as it generates the data lazily
 */
abstract class PlainStamp : MapStamp() {

    /**
     * getData runs on each write, so values reflect the moment of writing, not the first use.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        JsonMapUtils.writeJsonMap(moshi, writer, getData())
    }
}
