/*
 * Shared holder of the ReferrerSource; it is null until first set.
 */
package ir.dorravo.referrer

internal object StampBase {
    var referrerSource: ReferrerSource? = null
}
