// Stands in for kotlinx.serialization's PolymorphicKind.OPEN (a shrunk library internal that the
// app's merged LazyFactory names): the kind of an open polymorphic type.
package descriptors;

public final class OpenKind {
    public static final OpenKind INSTANCE = new OpenKind();

    private OpenKind() {
    }
}
