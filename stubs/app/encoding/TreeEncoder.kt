// Stand-in for kotlinx.serialization's JsonTreeEncoder (renamed serialization library code, not
// served here): the tags of the elements being written and the nodes written under them.
package app.encoding

import app.json.ElementNode

class TreeEncoder {
    val tags = ArrayList<String>()
    val content = LinkedHashMap<String, ElementNode>()

    fun putElement(key: String, element: ElementNode) {
        content[key] = element
    }
}
