/*
 * Callable that, on each call, passes its stored Supplier and Callable to Callables.c and returns
 * the result, letting exceptions propagate.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

import java.util.concurrent.Callable;

public final class h
implements Callable {
    public final Supplier a;
    public final Callable b;

    public h(Supplier supplier, Callable callable) {
        this.a = supplier;
        this.b = callable;
    }

    public final Object call() throws Exception {
        return Callables.c(this.a, this.b);
    }
}
