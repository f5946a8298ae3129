/*
 * Gives AbstractRandom a java.util.Random taken from RandomStorage on every access.
 */
package app.random

import java.util.Random

internal class PlatformRandom : AbstractRandom() {

    private val implStorage: RandomStorage = RandomStorage()

    internal override val random: Random
        get() = implStorage.get()
}
