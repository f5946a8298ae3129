// Stand-in for kotlinx.serialization's SerialDescriptorImpl (renamed serialization library code,
// not served here): a built descriptor with its elements' names and descriptors, index by index.
package app.descriptors

class ClassDescriptor(
    serialName: String,
    val elementNames: List<String>,
    val elementDescriptors: List<Descriptor>,
    val annotations: List<Annotation>
) : Descriptor(serialName)
