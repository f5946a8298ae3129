// Stand-in for a kotlinx.serialization serializer that carries class annotations (renamed
// serialization library code, not served here).
package app.serial.tagged

class AnnotatedSerializer(val annotations: List<Annotation>)
