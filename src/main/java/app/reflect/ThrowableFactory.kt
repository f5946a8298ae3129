package app.reflect

import app.ui.adapters.DelayDefaults
import app.ui2.DispatchingFunction
import java.lang.reflect.Modifier

/**
 * Picks a factory for a [Throwable] subclass from its public constructors.
 * Falls back to [DelayDefaults.fallback] when the class has a different number of
 * instance fields than [Throwable] or no usable constructor.
 */
@PublishedApi
internal object ThrowableFactory {

    /**
     * Computed once. -1 on failure never equals the subclass default of 0, so an unreadable
     * Throwable sends every class to the fallback.
     */
    val throwableFieldCount: Int = countInstanceFields(Throwable::class.java, -1)

    fun throwableFactoryFor(throwable: Class<out Throwable>): (Throwable) -> Throwable {
        // A subclass that declares extra instance fields, or whose fields cannot be read, gets the
        // fallback instead of a constructor.
        if (throwableFieldCount != countInstanceFields(throwable, 0)) return DelayDefaults.fallback

        var bestCtor: (Throwable) -> Throwable = DelayDefaults.fallback

        // Each constructor gets a priority; the first one with the highest priority wins
        throwable.constructors.map { ctor ->
            when (ctor.parameterTypes.size) {
                // Priorities: (String, Throwable) 3, (String) 2, (Throwable) 1, no-arg 0, anything
                // else -1.
                0 -> DispatchingFunction(BelviRiaHolder(ctor, 3), 7).let { it to 0 }

                1 -> when (ctor.parameterTypes[0]) {
                    String::class.java -> DispatchingFunction(BelviRiaHolder(ctor, 1), 7) to 2

                    Throwable::class.java -> DispatchingFunction(BelviRiaHolder(ctor, 2), 7) to 1

                    else -> null to -1
                }

                2 -> when (ctor.parameterTypes[0] == String::class.java && ctor.parameterTypes[1] == Throwable::class.java) {
                    true -> DispatchingFunction(BelviRiaHolder(ctor, 0), 7) to 3

                    else -> null to -1
                }

                else -> null to -1
            }
        }.maxByOrNull { it.second }?.run { first }?.let { bestCtor = it }

        // maxByOrNull keeps the first of equal priorities. An empty constructor list, or a best
        // entry with a null function, leaves the fallback.
        return bestCtor
    }

    /**
     * Counts the non-static fields of the class and all its superclasses,
     * or returns [defaultValue] if that fails.
     */
    fun countInstanceFields(init: Class<*>, defaultValue: Int) = runCatching {
        var count = 0
        var type: Class<*>? = init
        do {
            // type is non-null on every pass, because the loop starts at init and stops once
            // superclass returns null.
            type!!.declaredFields.forEach { field ->
                if (!Modifier.isStatic(field.modifiers)) {
                    count++
                }
            }
            type = type!!.superclass
        } while (type != null)
        count
    }.getOrElse { defaultValue }
}
