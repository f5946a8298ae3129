/*
 * Closed Long range over LongProgression, exposing first and last as start and endInclusive.
 */
package app.ranges

class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive), ClosedRange<Long> {
    override val start: Long get() = first
    override val endInclusive: Long get() = last

    override fun contains(value: Long): Boolean = first <= value && value <= last

    /**
     * Any two empty ranges are equal regardless of bounds, consistent with hashCode returning -1.
     */
    override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    public companion object {
        /**
         * Start 1 exceeds end 0, so isEmpty() is true.
         */
        public val EMPTY: LongRange = LongRange(1L, 0L)
    }
}
