package app.reflect

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

/**
 * Folds a [CoroutineContext], counting its [ThreadContextElement]s.
 *
 * A count of `0` yields the element itself.
 */
internal object ThreadContextCounter :
        Function2<Any?, CoroutineContext.Element, Any?> {

    override fun invoke(old: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
             // A non-Int accumulator counts as 1. Examples: old = null gives 2, old = 2 gives 3,
             // and old = 0 returns the element.
             val count = old as? Int ?: 1
            return if (count == 0) element else count + 1
        }
        return old
    }
}
