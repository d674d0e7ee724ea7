/*
 * Makes random ids from lowercase letters and digits drawn with SecureRandom. The default length
 * is 16, and a length of zero or less gives an empty id.
 */
package ir.dorravo.internal.utils.common

import java.security.SecureRandom

object IdGenerator {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    fun generateId(length: Int = 16): String =
        (1..length).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
}
