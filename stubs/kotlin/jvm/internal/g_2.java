// Stand-in for kotlin.jvm.internal.ClassReference (a renamed copy of the Kotlin runtime class):
// a class reference and its simple name.
package kotlin.jvm.internal;

public final class g_2 {
    private final Class<?> jClass;

    public g_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** The simple name of the class. */
    public String b() {
        return jClass.getSimpleName();
    }
}
