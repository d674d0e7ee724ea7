/*
 * Three fixed currency codes; a revenue event can take no other currency.
 */
package ir.dorravo.messaging

/**
 * Currency of a revenue event.
 */
enum class RevenueCurrency {
    IRR,
    USD,
    EUR
}
