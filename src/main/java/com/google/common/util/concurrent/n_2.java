/*
 * Callable that stores a reflective Method, a target object and its arguments, then passes all
 * three to SimpleTimeLimiter$1.a on call and returns the result.
 */
package com.google.common.util.concurrent;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class n_2
implements Callable {
    public final Method a;
    public final Object b;
    /**
     * The array reference is stored as given, so later changes by the caller are seen at call
     * time.
     */
    public final Object[] c;

    public n_2(Method method, Object object, Object[] objectArray) {
        this.a = method;
        this.b = object;
        this.c = objectArray;
    }

    public final Object call() throws Exception {
        return SimpleTimeLimiter$1.a(this.a, this.b, this.c);
    }
}
