// Stand-in for kotlinx.serialization's built-in serializer lookup (String.serializer(); renamed
// serialization library code, not served here).
package app.builtins

import app.serial.tagged.TextSerializer
import app.serializers.ElementSerializer

object BuiltinSerializers {
    @JvmStatic
    fun serializerFor(companion: String.Companion): ElementSerializer = TextSerializer
}
