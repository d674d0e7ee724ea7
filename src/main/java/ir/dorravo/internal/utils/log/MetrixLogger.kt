/*
 * Holds AggregatedLogItem, a list of log entries with an optional message and a data map where a
 * repeated key keeps the latest value.
 */
package ir.dorravo.internal.utils.log

/**
 * Log entries of one kind, gathered to be written as one line.
 */
internal class MetrixLogger {
    class AggregatedLogItem(val logs: List<Any?>) {
        var message: String? = null
        val data = mutableMapOf<String, Any?>()

        fun message(text: String) {
            message = text
        }

        fun withData(key: String, value: Any?) {
            data[key] = value
        }
    }
}
