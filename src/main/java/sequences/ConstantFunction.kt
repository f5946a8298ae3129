/*
 * A no-argument function that returns the same stored value on every call.
 */
package sequences

internal class ConstantFunction<T>(private val value: T) : () -> T {
    override fun invoke(): T = value
}
