/*
 * Iterates a kind-0 GeneratorSequence lazily: the first value comes from calling source, each
 * later one from nextFunction on the previous value, and the first null ends iteration. Because
 * hasNext and next share state, hasNext can be called repeatedly without skipping values.
 */
package sequences

internal class GeneratorIterator<T : Any>(private val generator: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null
    private var state = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

    private fun calculateNext() {
        @Suppress("UNCHECKED_CAST")
        nextValue = if (state == -2) (generator.source as () -> T?)() else generator.nextFunction(nextValue!!)

        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) {
            calculateNext()
        }

        if (state == 0)
            throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        state = -1 // we know next one (not computed yet)
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calculateNext()
        }
        return state == 1
    }

}
