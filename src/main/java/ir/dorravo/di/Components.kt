/*
 * Read ComponentRegistry on every access, so these always return its current components.
 */
package ir.dorravo.di

import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.di.ReferrerComponent

internal val lifecycleComponent: LifecycleComponent
    get() = ComponentRegistry.lifecycleComponent

internal val referrerComponent: ReferrerComponent
    get() = ComponentRegistry.referrerComponent
