/*
 * Captures two time values and a fade provider, and applies DefaultGainProvider.Builder.a to each
 * Pair, so the three captured values go with every pair mapped.
 */
package androidx.media3.common.audio;

import android.util.Pair;

import com.google.common.base.Function;

public final class c_2 implements Function {
    public final long a;
    public final DefaultGainProvider.FadeProvider b;
    public final long c;

    /**
     * The first long is stored in a and the second in c, even though c comes after the provider
     * among the fields.
     */
    public c_2(long j, long j2, DefaultGainProvider.FadeProvider fadeProvider) {
        this.a = j;
        this.b = fadeProvider;
        this.c = j2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return DefaultGainProvider.Builder.a(this.a, this.b, this.c, (Pair) obj);
    }
}
