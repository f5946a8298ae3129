// Stand-in for kotlinx.serialization's TripleSerializer (renamed serialization library code, not
// served here): the serializers of a Triple's first, second and third values.
package app.serial.tagged

import app.serializers.ElementSerializer

class TripleValueSerializer(
    val firstSerializer: ElementSerializer,
    val secondSerializer: ElementSerializer,
    val thirdSerializer: ElementSerializer
)
