/*
 * An Exception that carries named key-value details beside its message.
 */
package ir.dorravo.session

class SessionException(message: String, vararg val details: Pair<String, Any?>) : Exception(message)
