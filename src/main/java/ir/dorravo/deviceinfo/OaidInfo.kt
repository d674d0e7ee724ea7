/*
 * Holds an OAID and its limited-tracking flag, with value equality and hashing over both fields.
 */
package ir.dorravo.deviceinfo

class OaidInfo(val oaid: String? = null, val isLimitedOaidTracking: Boolean? = null) {
    /**
     * A blank string such as "  " counts as empty, the same as null.
     */
    val isOaidEmpty: Boolean
        get() = oaid == null || oaid.isBlank()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OaidInfo) return false
        if (oaid != other.oaid) return false
        if (isLimitedOaidTracking != other.isLimitedOaidTracking) return false
        return true
    }

    override fun hashCode(): Int {
        var result = oaid?.hashCode() ?: 0
        result = 31 * result + (isLimitedOaidTracking?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OaidInfo(oaid=$oaid, isLimitedOaidTracking=$isLimitedOaidTracking)"
    }
}
