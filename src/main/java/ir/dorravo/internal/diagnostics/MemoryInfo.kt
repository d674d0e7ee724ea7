package ir.dorravo.internal.diagnostics

/**
 * Immutable memory snapshot with field-by-field equality, so two snapshots with the same total,
 * free and low-memory values compare equal.
 */
internal class MemoryInfo(
    val totalMemory: Long?,
    val freeMemory: Long?,
    val lowMemory: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (
            other is MemoryInfo &&
                this.totalMemory == other.totalMemory &&
                this.freeMemory == other.freeMemory &&
                this.lowMemory == other.lowMemory
            )
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field, with null fields counting as 0,
        // so nulls, false, 0L and 0 all add 0 here.
        var result = totalMemory?.hashCode() ?: 0
        result = 31 * result + (freeMemory?.hashCode() ?: 0)
        result = 31 * result + (lowMemory?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "MemoryInfo(total=$totalMemory, free=$freeMemory, lowMemory=$lowMemory)"
}
