/*
 * Runnable that stores the arguments for one of two static calls and makes that call in run. The
 * constructor used fixes a: 0 for AggregateFuture.x, 1 for Futures.a. The casts in run rely on
 * that pairing.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class f
implements Runnable {
    // Selects which constructor's task the run dispatches to.
    public final int a;
    public final Object c;
    public final int b;
    /**
     * Holds the ListenableFuture when a is 0 and the ImmutableList when a is 1.
     */
    public final Object d;

    public f(AggregateFuture aggregateFuture, int n, ListenableFuture listenableFuture) {
        this.a = 0;
        this.c = aggregateFuture;
        this.b = n;
        this.d = listenableFuture;
    }

    public f(Futures.InCompletionOrderState inCompletionOrderState, ImmutableList immutableList, int n) {
        this.a = 1;
        this.c = inCompletionOrderState;
        this.d = immutableList;
        // b is passed last to Futures.a but second to AggregateFuture.x.
        this.b = n;
    }

    @Override
    public final void run() {
        switch (this.a) {
            default: {
                Futures.a((Futures.InCompletionOrderState)this.c, (ImmutableList)this.d, this.b);
                return;
            }
            // Case 0 leaves the switch and runs the AggregateFuture code below; only the second
            // constructor reaches default.
            case 0: 
        }
        AggregateFuture aggregateFuture = (AggregateFuture)this.c;
        ListenableFuture listenableFuture = (ListenableFuture)this.d;
        AggregateFuture.x(aggregateFuture, this.b, listenableFuture);
    }
}
