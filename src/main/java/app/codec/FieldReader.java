/*
 * Declares the decoding side of a field-by-field codec. Each read method takes a descriptor and an
 * element index and returns one typed value. Short, char, byte, double and nested reads are keyed
 * by a TaggedDescriptor and the rest by an ElementDescriptor. A nested read hands back a
 * NestedValue for reading further.
 */
package app.codec;

import app.descriptor.ElementDescriptor;
import app.module.SerializerModule;
import app.serial.tagged.TaggedDescriptor;
import app.strategy.Deserializer;
import app.strategy.Serializer;

public abstract interface FieldReader {
   public abstract SerializerModule getDescriptor();
   public abstract void reset();
   public abstract void release(ElementDescriptor descriptor);
   public abstract short readShort(TaggedDescriptor descriptor, int index);
   public abstract char readChar(TaggedDescriptor descriptor, int index);
   public abstract byte readByte(TaggedDescriptor descriptor, int index);
   public abstract double readDouble(TaggedDescriptor descriptor, int index);
   public abstract boolean readBoolean(ElementDescriptor descriptor, int index);
   public abstract int readInt(ElementDescriptor descriptor, int index);
   public abstract long readLong(ElementDescriptor descriptor, int index);
   public abstract float readFloat(ElementDescriptor descriptor, int index);
   public abstract String readString(ElementDescriptor descriptor, int index);
   /**
    * Takes a Serializer strategy and a prior value along with the position, and returns the
    * decoded object as Object, so callers must cast it.
    */
   public abstract Object readGroupField(ElementDescriptor descriptor, int index, Serializer serializer, Object value);
   public abstract Object readMessage(ElementDescriptor descriptor, int index, Deserializer deserializer, Object value);
   public abstract NestedValue readNested(TaggedDescriptor descriptor, int index);
   public abstract int countFields(ElementDescriptor descriptor);
}
