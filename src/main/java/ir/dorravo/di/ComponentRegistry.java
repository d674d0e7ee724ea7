/*
 * Three process-wide static slots for dependency components. Each is null until assigned, so reads
 * must come after the code that fills them.
 */
package ir.dorravo.di;

import ir.dorravo.internal.di.MetrixInternalComponent;
import ir.dorravo.lifecycle.di.LifecycleComponent;
import ir.dorravo.referrer.di.ReferrerComponent;

import org.jetbrains.annotations.NotNull;

public final class ComponentRegistry {

    public static final ComponentRegistry INSTANCE = new ComponentRegistry();

    @NotNull
    public static MetrixInternalComponent metrixInternalComponent;

    @NotNull
    public static ReferrerComponent referrerComponent;

    @NotNull
    public static LifecycleComponent lifecycleComponent;
}
