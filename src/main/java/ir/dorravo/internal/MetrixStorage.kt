/*
 * Each stored* call returns a delegate that reads the preference on every get and writes it with
 * apply on every set, so nothing is cached here. A list is different: createStoredList reads it
 * once into memory, and only save writes the whole list back.
 */
package ir.dorravo.internal

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Types
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's key-value storage in the prefs "metrix_store": each stored value is a property
 * delegate that reads and writes its key; objects and lists are kept as JSON.
 */
class MetrixStorage(private val moshi: MetrixMoshi, context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("metrix_store", Context.MODE_PRIVATE)

    /**
     * Each lambda captures its key and default, so one delegate serves one preference.
     */
    fun storedBoolean(name: String, defaultValue: Boolean): StoredValue<Boolean> =
        StoredValue({ prefs.getBoolean(name, defaultValue) }, { prefs.edit().putBoolean(name, it).apply() })

    fun storedInt(name: String, defaultValue: Int): StoredValue<Int> =
        StoredValue({ prefs.getInt(name, defaultValue) }, { prefs.edit().putInt(name, it).apply() })

    /**
     * An absent key reads as defaultValue, so this String delegate never yields null.
     */
    fun storedString(name: String, defaultValue: String): StoredValue<String> =
        StoredValue({ prefs.getString(name, null) ?: defaultValue }, { prefs.edit().putString(name, it).apply() })

    /**
     * A value that cannot be read back (missing or not parsable) reads as [defaultValue].
     */
    fun <T : Any> storedObject(name: String, defaultValue: T, clazz: Class<T>): StoredValue<T> {
        // The adapter is made once per delegate, not on every read.
        val adapter = moshi.adapter(clazz)
        return StoredValue(
            {
                // A missing key, unparsable JSON or the literal JSON null all end as defaultValue
                // through the elvis.
                prefs.getString(name, null)?.let {
                    try {
                        adapter.fromJson(it)
                    } catch (e: Exception) {
                        Mlog.warn("Storage", "Unable to read stored value", e, "Key" to name)
                        null
                    }
                } ?: defaultValue
            },
            { prefs.edit().putString(name, adapter.toJson(it)).apply() }
        )
    }

    /**
     * A list read from storage once; changes are kept by [StoredList.save].
     */
    fun <T> createStoredList(name: String, clazz: Class<T>): StoredList<T> {
        // The runtime List<T> type gives Moshi the element class that erasure would lose.
        val adapter = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, clazz))
        val stored = prefs.getString(name, null)?.let {
            try {
                adapter.fromJson(it)
            } catch (e: Exception) {
                Mlog.warn("Storage", "Unable to read stored list", e, "Key" to name)
                null
            }
        } ?: emptyList()
        // The list starts as a mutable copy of what was stored; edits stay in memory until save.
        return StoredList(stored.toMutableList()) { prefs.edit().putString(name, adapter.toJson(it)).apply() }
    }

    class StoredValue<T>(private val read: () -> T, private val write: (T) -> Unit) :
        ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(value)
    }

    class StoredList<T>(private val items: MutableList<T>, private val write: (List<T>) -> Unit) :
        MutableList<T> by items {
        /**
         * Writes a snapshot copy under this list's lock, so the JSON reflects the list at that
         * moment.
         */
        @Synchronized
        fun save() = write(items.toList())
    }
}
