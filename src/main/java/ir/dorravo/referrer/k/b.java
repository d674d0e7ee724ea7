package ir.dorravo.referrer.k;

import ir.dorravo.internal.di.MetrixInternalComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Holder for the internal component used by this library. The component field is assigned
 * from outside this class.
 */
public final class b {
    /**
     * Read without a null check, so any use before the component is assigned yields null despite
     * the annotation.
     */
    @NotNull
    public static MetrixInternalComponent a;
    public final static b b = new b();
}
