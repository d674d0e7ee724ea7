/*
 * Creates three shared executors once, when the class is initialized, and exposes them as static
 * finals: NamedScheduledExecutors named computation and io, and a MainThreadExecutor.
 */
package ir.dorravo.internal;

import org.jetbrains.annotations.NotNull;

public final class Dispatchers {

    public static final Dispatchers INSTANCE = new Dispatchers();

    @NotNull
    public static final NamedScheduledExecutor computationThread = new
        NamedScheduledExecutor("computation thread", 1);

    @NotNull
    public static final NamedScheduledExecutor ioThread = new
        NamedScheduledExecutor("io thread", 2);

    @NotNull
    public static final MainThreadExecutor sharedDispatcher = new MainThreadExecutor();
}
