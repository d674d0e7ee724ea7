/*
 * An Exception that always carries both a message and a cause.
 */
package ir.dorravo.messaging

internal class EventRestoreException(message: String, cause: Throwable) : Exception(message, cause)
