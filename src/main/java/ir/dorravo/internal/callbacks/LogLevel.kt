package ir.dorravo.internal.callbacks

import com.squareup.moshi.Json

/**
 * Declaration order sets severity, TRACE lowest to WTF highest, which minLevel comparisons rely
 * on. Json names give the lowercase serialized form.
 */
internal enum class LogLevel {
    /** Fine-grained informational events  */
    @Json(name = "trace")
    TRACE,

    /** Debug events  */
    @Json(name = "debug")
    DEBUG,

    /** Informational events  */
    @Json(name = "info")
    INFO,

    /** Potentially harmful events  */
    @Json(name = "warn")
    WARN,

    /** Error events  */
    @Json(name = "error")
    ERROR,

    /** Very severe error events  */
    @Json(name = "wtf")
    WTF,
}
