package sequences

import collections.EmptyList
import collections.listOf
import kotlin.sequences.Sequence

/**
 * Transform each element by [transform] and return non-null values as a sequence
 */
internal fun <T, R : Any> Sequence<T>.mapNotNull(transform: (T) -> R?): FilteredSequence<R> {
    // Transformed values may be null here.
    val mapped = GeneratorSequence(this, transform)
    // The null-predicate filter then drops them.
    return FilteredSequence(mapped, NullPredicate)
}

/**
 * Returns the first element of this sequence, or null if it has none.
 */
internal fun <T : Any> FilteredSequence<T>.firstOrNull(): T? {
    // A fresh iterator reads at most one element.
    val iterator = FilteredIterator(this)

    if (!iterator.hasNext()) return null
    return iterator.next()
}

/**
 * Returns a [List] containing all the elements of this sequence.
 *
 * The operation is _terminal_.
 */
internal fun <T> Sequence<T>.toList(): List<T> {
    val iterator = this.iterator()
    // An empty sequence returns EmptyList without allocating.
    if (!iterator.hasNext()) return EmptyList
    val element = iterator.next()
    // A single element returns listOf(element), so the ArrayList is built only for two or more
    // elements.
    if (!iterator.hasNext()) return listOf(element)
    val list = ArrayList<T>()
    list.add(element)
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}
