package app.ranges

/**
 * Returns a progression that goes over the same range with the given step.
 *
 * @param step step of the new progression, must be positive.
 */
public infix fun IntRange.step(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // The new progression keeps the receiver's direction and uses a negative step when the
    // receiver descends.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/** Creates a range from this value to the specified ending value excluded. */
public infix fun Int.until(to: Int): IntRange {
    // At Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE, so that bound returns the empty range.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this .. (to - 1).toInt()
}

/** Clamps this value to the range `-4611686018427387903..4611686018427387903`. */
internal fun Long.clampDuration(): Long = when {
    this < -4611686018427387903L -> -4611686018427387903L
    this > 4611686018427387903L -> 4611686018427387903L
    else -> this
}
