// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (renamed serialization library
// code, not served here): collects elements, in the order they are added, and annotations.
package app.descriptors

class DescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val elementDescriptors = ArrayList<Descriptor>()
    var annotations: List<Annotation> = emptyList()

    companion object {
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, elementName: String, descriptor: Descriptor) {
            builder.elementNames.add(elementName)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
