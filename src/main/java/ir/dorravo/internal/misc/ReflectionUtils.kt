@file:JvmName("ReflectionUtils")

package ir.dorravo.internal.misc

/**
 * Works only for public static fields, since get(null) passes no instance; a missing class or
 * field throws.
 */
fun getStaticField(className: String, fieldName: String): Any? {
    val classObject = Class.forName(className)
    val myField = classObject.getField(fieldName)
    return myField.get(null)
}

/** Removes every character outside the 7-bit ASCII range. */
fun stripNonAscii(string: String): String = string.replace(Regex("[^\\x00-\\x7F]"), "")
