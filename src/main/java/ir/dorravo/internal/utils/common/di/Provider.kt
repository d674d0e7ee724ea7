/*
 * Declares the single get method that the SDK's provider objects implement.
 */
package ir.dorravo.internal.utils.common.di

/**
 * Hands out an instance; each provider decides whether it is shared.
 */
interface Provider<T> {
    fun get(): T
}
