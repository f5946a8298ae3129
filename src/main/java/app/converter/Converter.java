/*
 * Declares a one-step conversion of an object that may fail with IOException.
 */
package app.converter;

import java.io.IOException;

public interface Converter {
	public abstract Object convert(Object object) throws IOException;
}
