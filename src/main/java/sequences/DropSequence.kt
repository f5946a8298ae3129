package sequences

import collections.DropIterator
import kotlin.sequences.Sequence

/**
 * Sequence which produces all elements but the first [count] items of [sequence]
 */
internal class DropSequence<T>(val sequence: Sequence<T>, val count: Int) : Sequence<T>, DroppableSequence<T> {
    init {
        // A negative count is rejected here, so every DropSequence drops zero or more items.
        if (count < 0)
            throw IllegalArgumentException("count must be non-negative, but was $count.")
    }

    override fun iterator(): Iterator<T> = DropIterator(this)

    override fun drop(n: Int): Sequence<T> {
        // Merges nested drops. For example, count 5 and n 3 give one DropSequence(sequence, 8).
        val sum = count + n
        // If count + n overflows Int, sum turns negative, so the drop is nested instead of merged.
        return if (sum < 0) DropSequence(this, n) else DropSequence(sequence, sum)
    }
}
