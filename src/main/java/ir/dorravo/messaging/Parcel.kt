/*
 * Writes a batch of events as JSON. Parcel.toJson opens an object with "id" and "events", and
 * Adapter closes it, so a parcel becomes {"id": ..., "events": [...]}. A subclass can override
 * toJson, call super and add its own fields before the Adapter closes the object. Reading parcels
 * is not supported.
 */
package ir.dorravo.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.dorravo.parcel.StoredEventBase

/**
 * A batch of events posted to the engagement endpoint in one request.
 */
internal open class Parcel(
    val parcelId: String,
    val data: List<StoredEventBase>
) {

    /**
     * Opens the parcel's object and writes its id and events; the object is left open so that a
     * subclass can add its own fields. [Adapter] closes it.
     */
    open fun toJson(moshi: Moshi, writer: JsonWriter) {
        val eventsAdapter: JsonAdapter<List<StoredEventBase>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoredEventBase::class.java))
        writer.beginObject()
        writer.name("id").value(parcelId)
        writer.name("events")
        // The events are written by this Moshi's List<StoredEventBase> adapter, so each event's
        // fields depend on what that Moshi has for StoredEventBase.
        eventsAdapter.toJson(writer, data)
    }

    class Adapter(private val moshi: Moshi) : JsonAdapter<Parcel>() {
        override fun toJson(writer: JsonWriter, value: Parcel?) {
            if (value == null) {
                // A null parcel is written as JSON null, with no object opened or closed.
                writer.nullValue()
                return
            }
            value.toJson(moshi, writer)
            writer.endObject()
        }

        override fun fromJson(reader: JsonReader): Parcel? {
            throw UnsupportedOperationException("Parcels are only written")
        }
    }
}
