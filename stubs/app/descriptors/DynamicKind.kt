// Stand-in for kotlinx.serialization's SerialKind.CONTEXTUAL (renamed serialization library code,
// not served here): the kind of a descriptor whose serializer is chosen at run time.
package app.descriptors

object DynamicKind
