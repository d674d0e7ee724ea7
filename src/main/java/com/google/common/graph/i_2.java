/*
 * Function that holds a graph (c) and a fixed argument (b), and passes each applied input as the
 * third argument to a static builder. The graph's type must match a, or the cast throws
 * ClassCastException.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class i_2
implements Function {
    // Selects which graph type the call is dispatched to.
    public final int a;
    public final Object c;
    public final Object b;

    public i_2(int n, Object object, Object object2) {
        this.a = n;
        this.c = object;
        this.b = object2;
    }

    public final Object apply(Object object) {
        switch (this.a) {
            default: {
                return ImmutableValueGraph.h((ValueGraph)this.c, this.b, object);
            }
            // Only 0 falls out of the switch to the Network call; every other value takes the
            // ValueGraph branch above.
            case 0: 
        }
        return ImmutableNetwork.k((Network)this.c, this.b, object);
    }
}
