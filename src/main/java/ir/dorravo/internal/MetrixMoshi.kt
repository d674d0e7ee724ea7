/*
 * Moshi asks factories in the order added, so the configurator's adapters take precedence and the
 * reflective Kotlin factory handles whatever is left.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorravo.MessagingMoshiConfigurator
import java.lang.reflect.Type

/**
 * The SDK's Moshi: the event and parcel adapters first, then Kotlin classes by reflection.
 */
class MetrixMoshi {
    val moshi: Moshi = Moshi.Builder()
        .also { MessagingMoshiConfigurator(it) }
        .add(KotlinJsonAdapterFactory())
        .build()

    fun <T> adapter(clazz: Class<T>): JsonAdapter<T> = moshi.adapter(clazz)

    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)
}
