/*
 * Returns its Boolean argument unchanged, usable as a keep-true filter.
 */
package ir.dorravo.session

object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean) = value
}
