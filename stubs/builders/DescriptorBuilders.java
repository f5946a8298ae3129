// Stands in for kotlinx.serialization's buildSerialDescriptor (a shrunk library internal that the
// app's merged LazyFactory names). The stand-in keeps no elements, so the element builder is not
// run.
package builders;

import descriptors.BuiltDescriptor;
import descriptors.Descriptor;
import kotlin.jvm.functions.Function1;

public final class DescriptorBuilders {
    private DescriptorBuilders() {
    }

    /** A descriptor of the given name, kind and type parameters; the name must not be blank. */
    public static Descriptor buildDescriptor(String serialName, Object kind, Descriptor[] typeParameters,
                                             Function1<Object, ?> builderAction) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        return new BuiltDescriptor(serialName, kind, typeParameters);
    }
}
