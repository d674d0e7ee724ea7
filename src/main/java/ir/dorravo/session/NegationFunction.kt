/*
 * Boolean inverse held as a function value, for places that need a predicate flipped.
 */
package ir.dorravo.session

val NegationFunction: (Boolean) -> Boolean = { !it }
