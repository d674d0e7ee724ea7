package ir.dorravo.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.JsonMapUtils

/**
 * Used for generating stamps that are lists of data bundles, written as a json array.
 * Sub-classes specify the list of data bundles with what [collect] returns.
 */
abstract class ListStamp : Stamp() {

    /**
     * collect is called on every write, with no caching, so an empty list writes [].
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        val list = collect()
        writer.beginArray()
        list.forEach {
            JsonMapUtils.writeJsonMap(moshi, writer, it)
        }
        writer.endArray()
    }

    /**
     * The returned maps hold non-null values only.
     */
    abstract fun collect(): List<Map<String, Any>>
}
