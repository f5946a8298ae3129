/*
 * Caching zzdj: zza() runs the wrapped supplier once and then serves the stored result.
 */
package com.google.android.gms.internal.auth;

import android.support.v4.media.e;

final class zzdl implements zzdj {
	volatile boolean zzb;
	Object zzc;
	volatile zzdj zza;

	@Override
	public final String toString() {
		Object object = zza;
		if (object == null) {
			object = e.o(new StringBuilder("<supplier that returned "), zzc, ">");
		}
		return e.o(new StringBuilder("Suppliers.memoize("), object, ")");
	}

	// Computes the delegate's value once, then drops the delegate.
	@Override
	public final Object zza() {
		if (!zzb) {
			synchronized (this) {
				// Re-checked under the lock so that racing threads run the supplier only once.
				if (!zzb) {
					zzdj supplier = zza;
					supplier.getClass();
					Object value = zzc = supplier.zza();
					// Set after zzc; zzb is volatile, so a reader that sees true also sees the
					// value.
					zzb = true;
					zza = null;
					return value;
				}
			}
		}
		return zzc;
	}

	public zzdl(zzdj supplier) {
		supplier.getClass();
		this.zza = supplier;
	}
}
