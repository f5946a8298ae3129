/*
 * Base for a mutable set of map entries: contains and remove return false for any non-entry and
 * hand entries to matchesEntry and removeEntry, which subclasses supply.
 */
package app.util.collections

internal abstract class EntrySetBase : AbstractMutableSet<Any?>() {

    abstract fun matchesEntry(entry: Map.Entry<*, *>): Boolean

    final override fun contains(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return matchesEntry(element)
    }

    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        return super.remove(entry)
    }

    final override fun remove(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }
}
