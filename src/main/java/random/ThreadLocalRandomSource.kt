/*
 * Supplies random values from the calling thread's ThreadLocalRandom; nextInt returns 0 inclusive
 * up to bound exclusive and throws IllegalArgumentException unless bound is positive.
 */
package random

import app.random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [AbstractRandom] implementation backed by [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : AbstractRandom() {
    override fun nextInt(bound: Int): Int =
        ThreadLocalRandom.current().nextInt(0, bound)

    override fun getRandom(): Random = ThreadLocalRandom.current()
}
