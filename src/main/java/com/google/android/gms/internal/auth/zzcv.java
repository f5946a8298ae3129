/*
 * zzdc flag type that converts its raw String value to a Long.
 */
package com.google.android.gms.internal.auth;

import android.support.v4.media.e;
import android.util.Log;

final class zzcv extends zzdc {
	@Override
	public final Object zza(Object v) {
		Long l;
		try {
			l = Long.parseLong((String) v);
		} catch (NumberFormatException ex) {
			// A string such as "12a" makes parseLong throw; the error is logged with the flag name
			// and null is returned instead.
			Log.e("PhenotypeFlag", e.w("Invalid long value for ", super.zzc(), ": ").append((String) v).toString());
			l = null;
		}
		return l;
	}

	public zzcv(zzcz source, String name, Long defaultValue, boolean isStatic) {
		super(source, name, defaultValue, true, null);
	}
}
