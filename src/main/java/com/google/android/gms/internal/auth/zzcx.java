/*
 * zzdc flag type that converts its raw String value to a Double.
 */
package com.google.android.gms.internal.auth;

import android.support.v4.media.e;
import android.util.Log;

final class zzcx extends zzdc {
	@Override
	public final Object zza(Object v) {
		Double d;
		try {
			d = Double.parseDouble((String) v);
		} catch (NumberFormatException ex) {
			// Unparsable text is logged with the flag name from zzc() and gives null rather than
			// an exception.
			Log.e("PhenotypeFlag", e.w("Invalid double value for ", super.zzc(), ": ").append((String) v).toString());
			d = null;
		}
		return d;
	}

	public zzcx(zzcz source, String name, Double defaultValue, boolean isStatic) {
		super(source, name, defaultValue, true, null);
	}
}
