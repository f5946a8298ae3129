/*
 * zzdc flag type that converts its raw value to a Boolean by matching it against two zzcb
 * patterns.
 */
package com.google.android.gms.internal.auth;

import android.support.v4.media.e;
import android.util.Log;

final class zzcw extends zzdc {
	@Override
	public final Object zza(Object v) {
		Boolean b;
		// zzcb.zzc is tried first, so text matching both patterns gives TRUE.
		if (zzcb.zzc.matcher((CharSequence) v).matches()) {
			b = Boolean.TRUE;
		} else {
			if (zzcb.zzd.matcher((CharSequence) v).matches()) {
				b = Boolean.FALSE;
			} else {
				// Text matching neither pattern is logged and yields null.
				Log.e("PhenotypeFlag", e.w("Invalid boolean value for ", super.zzc(), ": ").append((String) v).toString());
				b = null;
			}
		}
		return b;
	}

	public zzcw(zzcz source, String name, Boolean defaultValue, boolean isStatic) {
		super(source, name, defaultValue, true, null);
	}
}
