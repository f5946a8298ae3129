package lazyinit

/** Makes the lazily built values the screens hold. */
object LazyFactory {
    /** A value built by initializer on its first access, once (synchronized). */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
