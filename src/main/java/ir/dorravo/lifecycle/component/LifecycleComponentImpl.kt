/*
 * Implements LifecycleComponent by delegating each accessor to its provider object. Repeated calls
 * therefore return the same AppState, Lifecycle and LifecycleNotifier, and all three are wired to
 * one LifecycleRelays instance.
 */
package ir.dorravo.lifecycle.component

import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.AppStateProvider
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.LifecycleNotifier
import ir.dorravo.lifecycle.LifecycleNotifierProvider
import ir.dorravo.lifecycle.LifecycleProvider
import ir.dorravo.lifecycle.di.LifecycleComponent

internal class LifecycleComponentImpl : LifecycleComponent {

    override fun appState(): AppState = AppStateProvider.get()
    override fun lifecycle(): Lifecycle = LifecycleProvider.get()
    override fun lifecycleNotifier(): LifecycleNotifier = LifecycleNotifierProvider.get()

    companion object
}
