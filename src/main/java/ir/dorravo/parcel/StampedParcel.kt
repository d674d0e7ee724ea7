package ir.dorravo.parcel

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.messaging.Parcel
import ir.dorravo.stamp.Stamp

/**
 * [Parcel] with stamps.
 *
 * Written as the parcel's own json, followed by a "metaData" object
 * that holds each stamp's data under its stamp name:
 *
 *     metaData {
 *       stampName: stamp data,
 *       ...
 *     }
 */
internal class StampedParcel(
    parcel: Parcel,
    val stamps: List<Stamp>
) : Parcel(parcel.parcelId, parcel.data) {

    val events: List<StoredEventBase> get() = data

    /**
     * JsonWriter accepts a name only inside an object, so this relies on super.toJson leaving its
     * object open.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        super.toJson(moshi, writer)

        writer.name("metaData")
        writer.beginObject()
        // Stamps are written in list order; an empty list gives an empty metaData object.
        stamps.forEach {
            writer.name(it.stampType.stampName)
            it.toJson(moshi, writer)
        }
        writer.endObject()
    }

}
