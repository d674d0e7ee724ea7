/*
 * A Moshi factory for polymorphic JSON. create answers only for the exact base type and builds one
 * adapter per registered subtype. Reading parses the whole object into a map, picks the subtype by
 * its label and converts the map. Writing finds the label from the value's exact class and puts it
 * first. The returned adapter is wrapped with nullSafe, so JSON null reads and writes as null.
 */
package ir.dorravo.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads and writes subclasses of [baseType] by a label kept under [labelKey] in the JSON object,
 * e.g. `{"type": "custom", ...}`. Each subclass is registered with its label.
 */
class RuntimeJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String
) : JsonAdapter.Factory {
    /**
     * LinkedHashMap keeps registration order. Registering a label twice replaces its subtype, and
     * a class registered under two labels is written with the first of them.
     */
    private val subtypes = LinkedHashMap<String, Class<out T>>()

    fun registerSubtype(subtype: Class<out T>, label: String): RuntimeJsonAdapterFactory<T> {
        subtypes[label] = subtype
        return this
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Subtypes requested directly, or types with qualifier annotations, are left to other
        // factories.
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        // The subtype adapters are looked up once, when this adapter is created.
        val adapters = subtypes.mapValues { moshi.adapter<Any>(it.value) }
        val mapAdapter = moshi.adapter(Any::class.java)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // readJsonValue consumes the whole object first, so the label may appear at any
                // position within it.
                val value = reader.readJsonValue() as? Map<*, *>
                    ?: throw JsonDataException("Expected an object at ${reader.path}")
                val label = value[labelKey] as? String
                    ?: throw JsonDataException("Missing label for $labelKey at ${reader.path}")
                val adapter = adapters[label]
                    ?: throw JsonDataException("Unknown label $label for $labelKey at ${reader.path}")
                // The whole map, label included, goes to the chosen subtype's adapter.
                return adapter.fromJsonValue(value)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                // Matching is on the exact class, so a subclass of a registered subtype finds no
                // label and is rejected.
                val label = subtypes.entries.firstOrNull { it.value == value!!.javaClass }?.key
                    ?: throw IllegalArgumentException("${value!!.javaClass} is not registered under $baseType")
                val fields = adapters.getValue(label).toJsonValue(value) as Map<*, *>
                // The label goes first, and any subtype field with the same key is dropped. For
                // example, with labelKey type, a subtype writing {"a":1} under label custom
                // becomes {"type":"custom","a":1}.
                mapAdapter.toJson(writer, linkedMapOf<Any?, Any?>(labelKey to label) + fields.filterKeys { it != labelKey })
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, labelKey: String) = RuntimeJsonAdapterFactory(baseType, labelKey)
    }
}
