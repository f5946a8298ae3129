/*
 * A sequence with no elements; dropping any count returns this same object, since nothing remains.
 */
package sequences

import collections.EmptyIterator
import kotlin.sequences.Sequence

internal object EmptySequence : Sequence<Nothing>, DroppableSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = EmptyIterator

    override fun drop(n: Int): Sequence<Nothing> = this
}
