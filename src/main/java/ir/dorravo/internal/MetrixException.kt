/*
 * Unchecked base for the SDK's exceptions; JvmOverloads lets Java pass only a message.
 */
package ir.dorravo.internal

open class MetrixException @JvmOverloads constructor(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/**
 * Wraps a crash raised inside the SDK so its report names it as unhandled.
 */
class MetrixUnhandledException(cause: Throwable) : MetrixException(cause.message, cause)
