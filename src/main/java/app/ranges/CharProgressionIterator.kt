package app.ranges

import q5.s_2

class CharProgressionIterator(first: Char, last: Char, step: Int) : s_2() {
    private val finalElement = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun a(): Char {
        val value = next
        // Iteration ends on reaching finalElement instead of adding step, so any later call to a()
        // throws NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
