/*
 * Discards an HTTP response body by closing it, tolerates null, and always returns null as a Void
 * result.
 */
package app.converter;

import okhttp3.ResponseBody;

public final class VoidBodyConverter implements Converter {

	@Override
	public final Object convert(final Object source) {
		// Any input that is not a ResponseBody fails this cast with ClassCastException.
		return convert((ResponseBody)source);
	}

	public final Void convert(final ResponseBody source) {
		if (source != null) {
			source.close();
		}
		return null;
	}
}
