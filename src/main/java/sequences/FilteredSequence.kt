package sequences

import kotlin.sequences.Sequence

/**
 * Sequence which produces the elements of [sequence] for which
 * [predicate] returns [sendWhen].
 */
internal class FilteredSequence<T : Any>(sequence: GeneratorSequence<T>,
                          val predicate: (T) -> Boolean) : Sequence<T> {

    val sequence: Sequence<T> = sequence

    /**
     * Elements are kept when predicate returns this value, so false keeps the elements the
     * predicate rejects.
     */
    val sendWhen: Boolean = false

    override fun iterator() = FilteredIterator(this)
}
