package ir.dorravo

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Helpers for writing maps as JSON and for cleaning maps of null values
 */
internal object JsonMapUtils {
    /**
     * Writes one JSON object. Nested maps become nested objects. A value of any type other than
     * String, Boolean, Number or Map is dropped together with its key.
     */
    internal fun writeJsonMap(moshi: Moshi, jsonWriter: JsonWriter, data: Map<String, Any?>) {
        jsonWriter.beginObject()
        data.forEach { (key, value) ->
            if (value == null) return@forEach // null values are skipped
            if (value is String || value is Boolean || value is Number || value is Long || value is Double || value is Map<*, *>) {
                when (value) {
                    is Map<*, *> ->
                        @Suppress("UNCHECKED_CAST")
                        writeJsonMap(moshi, jsonWriter.name(key), value as Map<String, Any?>)

                    is String -> jsonWriter.name(key).value(value)
                    is Boolean -> jsonWriter.name(key).value(value)
                    is Number -> jsonWriter.name(key).value(value)
                    is Long -> jsonWriter.name(key).value(value)
                    is Double -> jsonWriter.name(key).value(value)
                }
            }
        }
        jsonWriter.endObject()
    }

    /** Return a copy of the rightToCopy, preserving all inner (valid) maps and omitting the values of null as rightToCopy values.  */
    internal fun copyWithoutNulls(rightToCopy: Map<String, Any?>): Map<String, Any> {
        // Recurses into inner maps, so nulls are stripped at every depth. An inner map left empty
        // is kept as an empty map.
        val result = mutableMapOf<String, Any>()
        rightToCopy.forEach { (key, value) ->
            when (value) {
                //inner map
                is Map<*, *> -> result[key] = copyWithoutNulls(value as Map<String, Any?>)
                //nulls
                null -> return@forEach
                else -> result[key] = value
            }
        }
        return result
    }

    /**
     * The result is always in 0 until mod, even for a negative number: positiveMod(-7, 5) is -2 +
     * 5 = 3. A mod of 0 throws ArithmeticException.
     */
    internal fun positiveMod(number: Long, mod: Int): Int = (((number % mod) + mod) % mod).toInt()
}
