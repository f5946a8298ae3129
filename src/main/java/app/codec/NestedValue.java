/*
 * Declares a read handle on one nested value. It has position-free typed getters plus ways to
 * decode through a Deserializer, count elements, get a FieldReader or copy itself for a
 * descriptor.
 */
package app.codec;

import app.descriptor.ElementDescriptor;
import app.strategy.Deserializer;

public abstract interface NestedValue {

   public abstract String getName();
   public abstract boolean isReady();
   public abstract void flush();

   public abstract short getShort();
   public abstract byte getByte();
   public abstract char getChar();
   public abstract double getDouble();
   public abstract boolean getBoolean();
   public abstract int getInt();
   public abstract float getFloat();
   public abstract long getLong();

   public abstract Object getValue(Deserializer type);
   public abstract int getCount(ElementDescriptor descriptor);
   public abstract FieldReader getReader(ElementDescriptor descriptor);
   public abstract NestedValue getCopy(ElementDescriptor descriptor);
}
