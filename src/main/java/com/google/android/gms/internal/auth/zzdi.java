/*
 * Present case of the Optional-like zzdh: it wraps one object, zzb() reports true and zza() hands
 * that object back.
 */
package com.google.android.gms.internal.auth;

import android.support.v4.media.e;

final class zzdi extends zzdh {
	private final Object zza;

	@Override
	public final boolean equals(Object o) {
		if (o instanceof zzdi) {
			zzdi present = (zzdi) o;
			// equals and hashCode call methods on the wrapped object, so a null reference would
			// make them throw NullPointerException.
			return zza.equals(present.zza);
		}
		return false;
	}

	@Override
	public final String toString() {
		return e.o(new StringBuilder("Optional.of("), zza, ")");
	}

	public zzdi(Object reference) {
		this.zza = reference;
	}

	@Override
	public final int hashCode() {
		return zza.hashCode() + 1502476572;
	}

	@Override
	public final Object zza() {
		return zza;
	}

	@Override
	public final boolean zzb() {
		return true;
	}
}
