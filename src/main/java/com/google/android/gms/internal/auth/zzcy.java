/*
 * zzdc flag type whose raw String value is Base64-decoded and handed to zzhr.zzk to build the
 * flag's value.
 */
package com.google.android.gms.internal.auth;

import android.support.v4.media.e;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

final class zzcy extends zzdc {
	final zzhu zza;

	@Override
	public final Object zza(Object v) {
		try {
			// 3 = NO_PADDING | NO_WRAP
			byte[] decoded = Base64.decode((String) v, 3);
			return zzhr.zzk(decoded);
		} catch (IOException | IllegalArgumentException ex) {
			// Bad Base64 text throws IllegalArgumentException and a zzhr.zzk failure throws
			// IOException; both are logged and give null.
			Log.e("PhenotypeFlag", e.w("Invalid byte[] value for ", super.zzc(), ": ").append((String) v).toString());
			return null;
		}
	}

	public zzcy(zzcz source, String name, Object defaultValue, boolean isStatic, zzhu extensionRegistry, byte[] bo) {
		super(source, "getTokenRefactor__blocked_packages", defaultValue, true, null);
		this.zza = extensionRegistry;
	}
}
