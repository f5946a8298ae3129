// Stands in for kotlinx.serialization's PolymorphicSerializer (a shrunk library internal that the
// app's merged LazyFactory names): the serializer of an open polymorphic base class.
package serializers;

public final class PolySerializer {
    private final Object baseClass;

    public PolySerializer(Object baseClass) {
        this.baseClass = baseClass;
    }

    public Object getBaseClass() {
        return baseClass;
    }
}
