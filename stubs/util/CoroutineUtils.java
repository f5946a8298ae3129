// Stands in for kotlinx.serialization's descriptor hashCodeImpl (a shrunk library internal that the
// app's merged LazyFactory names under this class name).
package util;

import java.util.Arrays;

import descriptors.BuiltDescriptor;
import descriptors.Descriptor;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The hash of a descriptor: its name and its type parameters. */
    public static int computeHashCode(BuiltDescriptor descriptor, Descriptor[] typeParameters) {
        return 31 * descriptor.getSerialName().hashCode() + Arrays.hashCode(typeParameters);
    }
}
