/*
 * Closed character range over CharProgression, exposing first and last as start and endInclusive.
 */
package app.ranges

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override fun contains(value: Char): Boolean = first <= value && value <= last

    /**
     * All empty ranges compare equal, matching their shared hashCode of -1.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * For 'a'..'c' this gives 31 * 97 + 99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "${first}..${last}"

    public companion object {
        /**
         * Start 1 exceeds end 0, so isEmpty() is true.
         */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
