/*
 * A predicate that is true only for a null argument; mapNotNull filters with it.
 */
package sequences

internal object NullPredicate : Function1<Any?, Boolean> {
    override fun invoke(element: Any?): Boolean = element == null
}
