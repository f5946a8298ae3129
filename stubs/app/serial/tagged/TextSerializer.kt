// Stand-in for kotlinx.serialization's StringSerializer (renamed serialization library code, not
// served here): the serializer of kotlin.String.
package app.serial.tagged

import app.descriptors.Descriptor
import app.serializers.ElementSerializer

object TextSerializer : ElementSerializer {
    override val descriptor: Descriptor = Descriptor("kotlin.String")
}
