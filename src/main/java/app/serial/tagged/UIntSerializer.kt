/*
 * Serializes UnsignedInt through an inline descriptor named "kotlin.UInt" that wraps
 * IntValueSerializer.
 */
package app.serial.tagged

import app.codec.NestedValue
import app.codec.NestedWriter
import factory.InlineDescriptors
import numbers.UnsignedInt
import strategy.ValueSerializer

internal object UIntSerializer : ValueSerializer<UnsignedInt> {
    override val descriptor = InlineDescriptors.create("kotlin.UInt", IntValueSerializer)
    /**
     * Opens a nested decoder for that descriptor, reads its value with getSize and wraps it in
     * UnsignedInt.
     */
    override fun deserialize(decoder: NestedValue) = UnsignedInt(
        decoder.getCopy(descriptor).getSize()
    )

    override fun serialize(encoder: NestedWriter, value: UnsignedInt) {
        encoder.beginNested(descriptor).writeTag(value.number)
    }
}
