/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value to
 * the function. Both kind branches behave the same.
 */
package app.alarm.callbacks

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * The other object is equal when it is an Observer and FunctionAdapter wrapping an equal
     * function, so a new wrapper of the same function matches during removal.
     */
    override fun equals(other: Any?): Boolean = when (this.kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = when (this.kind) {
        0 -> function.hashCode()
        else -> function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
