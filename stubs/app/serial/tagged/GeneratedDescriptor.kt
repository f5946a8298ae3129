// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (renamed serialization
// library code, not served here): element names and descriptors of a generated serializer.
package app.serial.tagged

import app.descriptors.Descriptor

class GeneratedDescriptor(
    serialName: String,
    val elementNames: List<String>,
    private val elementDescriptors: List<Descriptor>
) : Descriptor(serialName) {
    fun getElementDescriptor(index: Int): Descriptor = elementDescriptors[index]
}
