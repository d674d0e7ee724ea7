/*
 * Runnable that hands its single object b to one of four static methods chosen by a.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class m_2
implements Runnable {
    // Selects which task the run dispatches to.
    public final int a;
    public final Object b;

    public m_2(Object object, int n) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final void run() {
        // a is 0 for the adapter, 1 for a Callable, 2 for an AutoCloseable, and 3 or anything else
        // for a Future; b must have the matching type or the cast throws.
        switch (this.a) {
            default: {
                Futures.b((Future)this.b);
                return;
            }
            case 0: {
                JdkFutureAdapters.ListenableFutureAdapter.b((JdkFutureAdapters.ListenableFutureAdapter)this.b);
                return;
            }
            case 1: {
                WrappingExecutorService.a((Callable)this.b);
                return;
            }
            case 2: {
                ClosingFuture.a((AutoCloseable)this.b);
                return;
            }
            // Case 3 falls out of the switch into the same Futures.b call as default.
            case 3: 
        }
        Futures.b((Future)this.b);
    }
}
