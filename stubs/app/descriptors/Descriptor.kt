// Stand-in for kotlinx.serialization's SerialDescriptor (a renamed copy of the serialization
// library merged into this app; not served here): a described type's serial name.
package app.descriptors

open class Descriptor(val serialName: String)
