/*
 * Declares a write handle on one nested value, the mirror of NestedValue. Its typed writes carry
 * no position, while writeField, beginNested and the two writer getters tie further output to an
 * ElementDescriptor.
 */
package app.codec;

import app.descriptor.ElementDescriptor;
import app.module.SerializerModule;
import app.strategy.Serializer;

public abstract interface NestedWriter {

   public abstract SerializerModule getDescriptor();

   public abstract void writeBoolean(boolean value);
   public abstract void writeShort(short value);
   public abstract void writeChar(char value);
   public abstract void writeByte(byte value);
   public abstract void writeInt(int value);
   public abstract void writeLong(long value);
   public abstract void writeFloat(float value);
   public abstract void writeDouble(double value);
   public abstract void writeName(String value);

   /**
    * Encodes an arbitrary object through the given Serializer strategy rather than through a typed
    * write.
    */
   public abstract void writeObject(Serializer serializer, Object value);
   public abstract void writeField(ElementDescriptor descriptor, int index);

   public abstract NestedWriter beginNested(ElementDescriptor descriptor);
   public abstract FieldWriter getFieldWriter(ElementDescriptor descriptor);
   public abstract FieldWriter getWriter(ElementDescriptor descriptor);

   public abstract void end();
   public abstract void flush();
}
