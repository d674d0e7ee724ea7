/*
 * Value holder for screen metrics, all nullable. It gives a key-value view through map and
 * equality over all six fields.
 */
package ir.dorravo.deviceinfo

class ScreenInfo(val layoutSize: Int?, val width: Int?, val height: Int?, val density: Int?, val orientation: String?, val screenFormat: String?) {
    /**
     * A new map is built on every read; keys match the property names, and null values are kept as
     * entries, not dropped.
     */
    val map: Map<String, Any?>
        get() = mapOf(
            "layoutSize" to layoutSize,
            "width" to width,
            "height" to height,
            "density" to density,
            "orientation" to orientation,
            "screenFormat" to screenFormat
        )

    /**
     * Two instances are equal only when all six fields match, with two nulls counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenInfo) return false
        if (layoutSize != other.layoutSize) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (density != other.density) return false
        if (orientation != other.orientation) return false
        if (screenFormat != other.screenFormat) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, and a null field adds 0, so
     * objects equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = layoutSize?.hashCode() ?: 0
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (density?.hashCode() ?: 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        result = 31 * result + (screenFormat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScreenInfo(layoutSize=$layoutSize, width=$width, height=$height, density=$density, orientation=$orientation, screenFormat=$screenFormat)"
    }
}
