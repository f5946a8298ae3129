package app.ranges

public abstract class CharProgression
/**
 * Creates CharProgression within the specified bounds of a character range.
 *
 * The progression is defined by the [startValue] value of first element and the [endInclusive] bound,
 * with a step of 1 between successive elements.
 */
constructor(
    startValue: Char,
    endInclusive: Char
) : Iterable<Char> {

    /**
     * The first element in the progression.
     */
    public val first: Char = startValue

    /**
     * The last element in the progression.
     */
    public val last: Char = (Char(com.bumptech.glide.AppUtils.progressionLastElement(startValue.code, endInclusive.code, 1).toUShort()))

    /**
     * The step of the progression.
     */
    public val step: Int = 1

    // Iteration runs upward from first to last with step 1. If first is greater than last, the
    // iterator yields nothing.
    final override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)

    public companion object
}
