package sequences

import kotlin.sequences.Sequence

/**
 * A sequence that either generates its values from an initial value and a next-value
 * function ([kind] 0), or transforms the elements of another sequence (any other [kind]).
 */
class GeneratorSequence<T : Any> private constructor(val kind: Int,
                                                     val source: Any,
                                                     val nextFunction: (T) -> T?) : Sequence<T> {

    @Suppress("UNCHECKED_CAST")
    constructor(sequence: Sequence<*>, transformer: (Nothing) -> T?) : this(1, sequence, transformer as (T) -> T?)

    /**
     * Kind 0 stores the initial-value function in source, which GeneratorIterator invokes once.
     */
    constructor(getInitialValue: () -> T?, getNextValue: (T) -> T?) : this(0, getInitialValue, getNextValue)

    /**
     * Only kind 0 generates values. Every other kind transforms the source sequence.
     */
    override operator fun iterator(): Iterator<T> = when (kind) {
        0 -> GeneratorIterator(this)
        else -> TransformingIterator(this)
    }
}
