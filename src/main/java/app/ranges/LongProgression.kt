package app.ranges

public abstract class LongProgression
/**
 * Creates LongProgression within the specified bounds of a closed range.
 *
 * The progression is defined by the [startValue] value of first element and the [endInclusive] bound,
 * with a step of 1 between successive elements.
 */
constructor(
    startValue: Long,
    endInclusive: Long
) : Iterable<Long> {

    /**
     * The first element in the progression.
     */
    public val first: Long = startValue

    /**
     * The last element in the progression.
     */
    public val last: Long = run {
        // last = endInclusive - (endInclusive - startValue).mod(1), when startValue < endInclusive
        if (startValue < endInclusive) {
            // With a step of 1, every remainder here is 0. So endRemainder and startRemainder are 0 and last equals
            // endInclusive; for example, 3 and 10 give last 10.
            var endRemainder = endInclusive % 1L
            if (endRemainder < 0) {
                endRemainder += 1L
            }
            var startRemainder = startValue % 1L
            if (startRemainder < 0) {
                startRemainder += 1L
            }
            endInclusive - ((endRemainder - startRemainder) % 1L + 1L) % 1L
        } else {
            // When startValue is at least endInclusive, last stays endInclusive. The progression
            // is then empty unless the two are equal.
            endInclusive
        }

    }

    /**
     * The step of the progression.
     */
    public val step: Long = 1L

    final override fun iterator(): Iterator<Long> = kotlin.ranges.LongProgression.fromClosedRange(first, last, step).iterator()

    public companion object
}
