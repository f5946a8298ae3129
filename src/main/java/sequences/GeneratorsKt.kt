/*
 * Builds generator sequences: a null seed gives the shared empty sequence, otherwise the seed is
 * wrapped as a constant initial-value function.
 */
package sequences

import kotlin.sequences.Sequence

public fun <T : Any> generateSequence(nextFunction: (T) -> T?, seed: T?): Sequence<T> =
        if (seed == null)
            EmptySequence
        else
            GeneratorSequence(ConstantFunction(seed), nextFunction)

/** Returns an empty sequence. */
public fun <T> emptySequence(): Sequence<T> = EmptySequence
