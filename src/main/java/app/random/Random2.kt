package app.random

import app.platform.Platform
import java.io.Serializable

public abstract class Random2 {
    /**
     * Returns a random [Int] made of 32 random bits of this source.
     */
    public open fun nextInt(): Int = nextBits(Int.SIZE_BITS)

    /**
     * Returns an [Int] number made of `bitCount` random bits of this source.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Delegates to nextInt(until), so overriding that method also changes this one.
     */
    public open fun nextIntUntil(until: Int): Int = nextInt(until)

    /**
     * Returns a random [Int] number equal to or greater than zero and less than the specified limit.
     *
     * [until] should be positive.
     */
    public open fun nextInt(until: Int): Int {
        if (until > 0) {
            val n = until + 0
            if (n <= 0 && n != Int.MIN_VALUE) {
                // Range does not fit into a positive Int: draw until the value lands inside it
                var rnd: Int
                do {
                    rnd = nextInt()
                } while (!(rnd >= 0 && rnd < until))
                return rnd
            }
            val r: Int
            // (-n and n) == n holds only for powers of two. For n = 8 it reads 31 - 28 = 3 bits,
            // giving 0..7.
            if ((-n and n) == n) {
                // Power of two: take the needed number of bits directly
                r = nextBits(31 - Integer.numberOfLeadingZeros(n))
            } else {
                var bits: Int
                var v: Int
                // Draws from the top partial block are rejected so every residue stays equally
                // likely. The sum goes negative exactly for those draws.
                do {
                    // ushr 1 keeps 31 bits, so bits is never negative.
                    bits = nextInt() ushr 1
                    v = bits % n
                } while (n - 1 + (bits - v) < 0)
                r = v
            }
            return 0 + r
        }
        // Reached when until is zero or negative.
        throw IllegalArgumentException("Random range is empty: [0, $until).")
    }

    /**
     * Every call forwards to the platform default source.
     */
    public companion object Default : Random2(), Serializable {
        private val defaultRandom: Random2 = Platform.implementations.defaultRandom()

        /**
         * Serializes as Serialized, which reads back as this same Default instance.
         */
        private fun writeReplace(): Any = Serialized

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextIntUntil(until: Int): Int = defaultRandom.nextIntUntil(until)

        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)

        internal object Serialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }
    }
}
