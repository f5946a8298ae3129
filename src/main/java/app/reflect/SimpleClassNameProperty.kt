package app.reflect

/**
 * Reads the simple class name of [receiver].
 */
@PublishedApi
internal class SimpleClassNameProperty(private val receiver: Any) {
    /**
     * Empty for anonymous classes, as Class.getSimpleName returns.
     */
    val simpleClassName: String
        get() = receiver.javaClass.simpleName
}
