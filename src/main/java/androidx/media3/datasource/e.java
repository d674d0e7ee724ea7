/*
 * Supplies one of three HTTP header filters as a Guava Predicate, chosen by the int given at
 * construction.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class e implements Predicate {
    public final int a;

    public e(int i) {
        this.a = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // Value 0 tests map entries and 1 tests header name strings for the null-filtering map.
        // Any other value tests strings with HttpDataSource.a.
        switch (this.a) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.c((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.d((String) obj);
            default:
                return HttpDataSource.a((String) obj);
        }
    }
}
