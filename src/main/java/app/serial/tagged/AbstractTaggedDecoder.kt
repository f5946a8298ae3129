/*
 * Reads primitive and nested values by tag, where a tag is the element name for a descriptor and
 * index. Indexed reads compute the tag and pass it straight to the abstract parse methods. The
 * argument-free getters and getCopy instead take the tag from the top of tagStack. readGroupField
 * and readMessage push a tag and run a DeferredRead, then pop the tag themselves only if the
 * popped flag shows nothing consumed it during that read.
 */
package app.serial.tagged

import app.codec.FieldReader
import app.codec.NestedValue
import schema.Descriptor
import strategy.Deserializer
import strategy.ValueSerializer
import tree.EnumIndexes
import tree.TaggedDecoder

internal abstract class AbstractTaggedDecoder : NestedValue, FieldReader {
  /**
   * This is last-in, first-out; popTag on an empty stack throws IndexOutOfBoundsException, since
   * lastIndex is then -1.
   */
  private val tagStack = mutableListOf<String>()
  /**
   * Set by every popTag and cleared after each group or message read, so those reads can tell
   * whether their tag was consumed.
   */
  private var popped = false

  /**
   * Open so a subclass can map element names to different tags; tagFor always goes through it.
   */
  open fun elementName(desc: Descriptor, index: Int): String = desc.getElementName(index)

  fun tagFor(descriptor: Descriptor, index: Int): String = elementName(descriptor, index)

  fun popTag(): String {
    val tag = tagStack.removeAt(tagStack.lastIndex)
    popped = true
    return tag
  }

  abstract fun parseString(tag: String): String

  override fun readString(descriptor: Descriptor, index: Int) =
    parseString(tagFor(descriptor, index))

  // int values are read directly from the tree decoder's primitive
  override fun readInt(descriptor: Descriptor, index: Int): Int {
    val tag = tagFor(descriptor, index)
    // The cast assumes the concrete subclass is a TaggedDecoder; otherwise it throws
    // ClassCastException.
    val decoder = this as TaggedDecoder
    val value = decoder.primitiveAt(tag)
    // NumberFormatException from toInt is an IllegalArgumentException, so a non-numeric primitive
    // goes to reportInvalid with "int".
    return try {
      value.content().toInt()
    } catch (e: IllegalArgumentException) {
      decoder.reportInvalid("int")
    }
  }

  abstract fun parseLong(tag: String): Long

  override fun readLong(descriptor: Descriptor, index: Int) =
    parseLong(tagFor(descriptor, index))

  abstract fun parseFloat(tag: String): Float

  override fun readFloat(descriptor: Descriptor, index: Int) =
    parseFloat(tagFor(descriptor, index))

  abstract fun parseDouble(tag: String): Double

  override fun readDouble(descriptor: IndexedDescriptor, index: Int) =
    parseDouble(tagFor(descriptor, index))

  abstract fun parseBoolean(tag: String): Boolean

  override fun readBoolean(descriptor: Descriptor, index: Int) =
    parseBoolean(tagFor(descriptor, index))

  abstract fun parseChar(tag: String): Char

  override fun readChar(descriptor: IndexedDescriptor, index: Int) =
    parseChar(tagFor(descriptor, index))

  abstract fun parseByte(tag: String): Byte

  override fun readByte(descriptor: IndexedDescriptor, index: Int) =
    parseByte(tagFor(descriptor, index))

  abstract fun parseShort(tag: String): Short

  override fun readShort(descriptor: IndexedDescriptor, index: Int) =
    parseShort(tagFor(descriptor, index))

  abstract fun beginNestedStructure(tag: String, descriptor: Descriptor): NestedValue

  override fun readNested(descriptor: IndexedDescriptor, index: Int) =
    beginNestedStructure(tagFor(descriptor, index), descriptor.getChild(index))

  /**
   * Consumes the pending tag and opens the nested structure under it with the caller's descriptor.
   */
  override fun getCopy(descriptor: Descriptor) = beginNestedStructure(popTag(), descriptor)

  abstract override fun isReady(): Boolean

  override fun flush() {}

  override fun reset() {}

  /**
   * Pops the tag, reads the primitive's raw content and resolves it to an enum index through
   * EnumIndexes with the decoder's configuration.
   */
  override fun getCount(enumDescriptor: Descriptor): Int {
    val tag = popTag()
    val decoder = this as TaggedDecoder
    val content = decoder.primitiveAt(tag).content()
    return EnumIndexes.indexOf(enumDescriptor, decoder.configuration, content, "")
  }

  override fun getName(): String = parseString(popTag())

  override fun getSize(): Int {
    val tag = popTag()
    val decoder = this as TaggedDecoder
    val value = decoder.primitiveAt(tag)
    return try {
      value.content().toInt()
    } catch (e: IllegalArgumentException) {
      decoder.reportInvalid("int")
    }
  }

  override fun getBoolean() = parseBoolean(popTag())

  override fun getByte() = parseByte(popTag())

  override fun getShort() = parseShort(popTag())

  override fun getChar() = parseChar(popTag())

  override fun getLong() = parseLong(popTag())

  override fun getFloat() = parseFloat(popTag())

  override fun getDouble() = parseDouble(popTag())

  override fun <T> readGroupField(
    descriptor: Descriptor,
    index: Int,
    deserializer: ValueSerializer<T>,
    previousValue: T?,
  ): T {
    tagStack.add(tagFor(descriptor, index))
    return DeferredRead(this, deserializer, previousValue, 0).invoke().also {
      // If the deserializer already read the value through a getter, the tag is gone; popping
      // again would remove a tag that belongs to an enclosing read.
      if (!popped) {
        popTag()
      }
      popped = false
    }
  }

  override fun <T> readMessage(
    descriptor: Descriptor,
    index: Int,
    deserializer: Deserializer<T>,
    previousValue: T?,
  ): T {
    tagStack.add(tagFor(descriptor, index))
    return DeferredRead(this, deserializer, previousValue, 1).invoke().also {
      if (!popped) {
        popTag()
      }
      popped = false
    }
  }
}
