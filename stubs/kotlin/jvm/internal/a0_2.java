// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (a renamed copy of the Kotlin runtime class):
// a mutable holder a lambda writes into.
package kotlin.jvm.internal;

public final class a0_2 {
    public Object b;
}
