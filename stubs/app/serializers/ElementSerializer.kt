// Stand-in for kotlinx.serialization's KSerializer (renamed serialization library code, not
// served here): a serializer and the descriptor of what it writes.
package app.serializers

import app.descriptors.Descriptor

interface ElementSerializer {
    val descriptor: Descriptor
}
