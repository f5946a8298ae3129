// Stand-in for kotlinx.serialization's PolymorphicSerializer (renamed serialization library code,
// not served here): the base class it serializes and its annotations.
package app.serializers

class PolymorphicTypeSerializer(val baseClass: Any, val annotations: List<Annotation>)
