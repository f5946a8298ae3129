package arrays

object ArrayUtils {
    /** A new ArrayList holding items in their order. */
    @JvmStatic
    fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)
}
