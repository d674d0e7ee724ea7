package ir.dorravo

import java.security.MessageDigest

/**
 * The SHA-256 of the UTF-8 bytes, as lower-case hex.
 */
internal fun String.sha256(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        .joinToString(separator = "") { "%02x".format(it) }
