/*
 * Immutable holder of a signature version and four long keys, all set by the constructor.
 */
package ir.dorravo;

/**
 * The SDK signature's version and keys. Plain Java fields, so the plain Moshi in Authentication reads it by
 * reflection.
 */
public final class SDKSignature {

    /**
     * Unlike the keys, version has no getter.
     */
    private final int version;
    private final long firstKey;
    private final long secondKey;
    private final long thirdKey;
    private final long fourthKey;

    /**
     * No checks: any int and long values are kept as given.
     */
    public SDKSignature(int version, long firstKey, long secondKey, long thirdKey, long fourthKey) {
        this.version = version;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.fourthKey = fourthKey;
    }

    public long getFirstKey() {
        return firstKey;
    }

    public long getSecondKey() {
        return secondKey;
    }

    public long getThirdKey() {
        return thirdKey;
    }

    public long getFourthKey() {
        return fourthKey;
    }
}
