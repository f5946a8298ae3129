// Stand-in for kotlin.jvm.internal.StringCompanionObject (a renamed copy of the Kotlin runtime
// class): String's companion, the key of String's serializer.
package kotlin.jvm.internal;

public final class e0_2 {
    public static final e0_2 a = new e0_2();

    private e0_2() {
    }
}
