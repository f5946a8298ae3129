// Stand-in for kotlinx.serialization's buildSerialDescriptor (renamed serialization library code,
// not served here): runs the builder and returns the descriptor of what it collected.
package app.builders

import app.descriptors.ClassDescriptor
import app.descriptors.Descriptor
import app.descriptors.DescriptorBuilder

object Descriptors {
    @JvmStatic
    fun buildSerialDescriptor(
        serialName: String,
        kind: Any,
        typeParameters: Array<Descriptor>,
        builderAction: (DescriptorBuilder) -> Unit
    ): Descriptor {
        val builder = DescriptorBuilder(serialName)
        builderAction(builder)
        return ClassDescriptor(serialName, builder.elementNames.toList(), builder.elementDescriptors.toList(), builder.annotations)
    }
}
