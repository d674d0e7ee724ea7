/*
 * A process-wide slot for a Referrer; it stays null until assigned.
 */
package ir.dorravo.referrer

internal object ReferrerHolder {
    var instance: Referrer? = null
}
