// Stands in for kotlinx.serialization's SerialDescriptorImpl (a shrunk library internal that the
// app's merged LazyFactory names): a descriptor built from a name, a kind and type parameters.
package descriptors;

public final class BuiltDescriptor implements Descriptor {
    private final String serialName;
    private final Object kind;
    private final Descriptor[] typeParameters;

    public BuiltDescriptor(String serialName, Object kind, Descriptor[] typeParameters) {
        this.serialName = serialName;
        this.kind = kind;
        this.typeParameters = typeParameters;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    public Descriptor[] getTypeParameters() {
        return typeParameters;
    }
}
