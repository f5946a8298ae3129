// Stands in for kotlinx.serialization's ContextDescriptor (a shrunk library internal that the
// app's merged LazyFactory names): a descriptor bound to the class it describes.
package descriptors;

public final class ClassBoundDescriptor implements Descriptor {
    private final Descriptor original;
    private final Object boundClass;

    public ClassBoundDescriptor(Descriptor original, Object boundClass) {
        this.original = original;
        this.boundClass = boundClass;
    }

    /** The original's name with the bound class, as kotlinx.serialization names it. */
    @Override
    public String getSerialName() {
        return original.getSerialName() + "<" + boundClass + ">";
    }
}
