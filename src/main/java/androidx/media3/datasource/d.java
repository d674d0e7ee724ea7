/*
 * Runs one bitmap-loading step as a Callable, chosen by a, with b as the loader and c as its
 * input, so the work can be submitted to an executor.
 */
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class d implements Callable {
    public final int a;
    public final Object b;
    public final Object c;

    public d(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        // Value 0 decodes raw bytes with the media3 loader and 1 loads a Uri with it. Any other
        // value loads a Uri with the exoplayer2 loader.
        switch (this.a) {
            case 0:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.b, (byte[]) this.c);
            case 1:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.b, (Uri) this.c);
            default:
                return com.google.android.exoplayer2.upstream.DataSourceBitmapLoader.a((com.google.android.exoplayer2.upstream.DataSourceBitmapLoader) this.b, (Uri) this.c);
        }
    }
}
