/*
 * Supplies Parcel.Adapter when Moshi asks for the Parcel class and returns null for every other
 * type, which makes Moshi try the next factory.
 */
package ir.dorravo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.messaging.Parcel
import java.lang.reflect.Type

object ParcelAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi)
        : JsonAdapter<*>? {
        // Annotations are not checked, and because the comparison is by equality, a subclass of
        // Parcel does not match.
        if (type == Parcel::class.java) {
            return Parcel.Adapter(moshi)
        }
        return null
    }
}
