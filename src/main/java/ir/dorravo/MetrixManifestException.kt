/*
 * Carries only a message and extends Exception, not RuntimeException.
 */
package ir.dorravo

class MetrixManifestException(message: String) : Exception(message)
