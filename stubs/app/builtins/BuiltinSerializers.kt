// Stand-in for kotlinx.serialization's built-in serializer lookup (String.serializer(); renamed
// serialization library code, not served here).
package app.builtins

import app.serial.tagged.TextSerializer
import app.serializers.ElementSerializer
import kotlin.jvm.internal.e0_2

object BuiltinSerializers {
    @JvmStatic
    fun serializerFor(companion: e0_2): ElementSerializer = TextSerializer
}
