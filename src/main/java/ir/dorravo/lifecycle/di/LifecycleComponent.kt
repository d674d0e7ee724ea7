/*
 * Supplies the lifecycle objects that MetrixInitializer builds through LifecycleComponentImpl and
 * wires up at start-up.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.LifecycleNotifier

interface LifecycleComponent {
    fun appState(): AppState
    fun lifecycle(): Lifecycle
    fun lifecycleNotifier(): LifecycleNotifier
}
