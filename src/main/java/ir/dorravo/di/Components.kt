package ir.dorravo.di

import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.di.ReferrerComponent

val lifecycleComponent: LifecycleComponent
    get() = ComponentRegistry.lifecycleComponent

val referrerComponent: ReferrerComponent
    get() = ComponentRegistry.referrerComponent
