/*
 * Declares the encoding counterpart of FieldReader. Each write method stores one typed value at an
 * element index of a descriptor: short, char, byte and double are keyed by a TaggedDescriptor and
 * the rest by an ElementDescriptor. beginNested opens a NestedWriter for a nested value at a given
 * position.
 */
package app.codec;

import app.descriptor.ElementDescriptor;
import app.serial.tagged.TaggedDescriptor;
import app.strategy.Serializer;

public abstract interface FieldWriter {
   public abstract boolean isEmpty(ElementDescriptor descriptor);
   public abstract void clear(ElementDescriptor descriptor);
   public abstract void writeShort(TaggedDescriptor descriptor, int index, short value);
   public abstract void writeChar(TaggedDescriptor descriptor, int index, char value);
   public abstract void writeByte(TaggedDescriptor descriptor, int index, byte value);
   public abstract void writeDouble(TaggedDescriptor descriptor, int index, double value);
   public abstract void writeBoolean(ElementDescriptor descriptor, int index, boolean value);
   /**
    * The argument order differs here (value, then index, then descriptor), and writeString also
    * puts the index first, so check the order at each call site.
    */
   public abstract void writeInt(int value, int index, ElementDescriptor descriptor);
   public abstract void writeLong(ElementDescriptor descriptor, int index, long value);
   public abstract void writeFloat(ElementDescriptor descriptor, int index, float value);
   public abstract void writeString(int index, String value, ElementDescriptor descriptor);
   public abstract void writeMessage(ElementDescriptor descriptor, int index, Serializer serializer, Object value);
   public abstract void writeGroup(ElementDescriptor descriptor, int index, Serializer serializer, Object value);
   public abstract NestedWriter beginNested(TaggedDescriptor descriptor, int index);
}
