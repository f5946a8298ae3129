// Stands in for kotlinx.serialization's SerialDescriptor (a shrunk library internal that the
// app's merged LazyFactory names): the description of a serialized type.
package descriptors;

public interface Descriptor {
    /** The serialized type's name. */
    String getSerialName();
}
