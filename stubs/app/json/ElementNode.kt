// Stand-in for kotlinx.serialization's JsonElement (renamed serialization library code, not
// served here): one node of a JSON tree.
package app.json

open class ElementNode
