/*
 * Immutable value pairing a required Android Context with an optional zzdj; equality, hashing and
 * toString cover both fields.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.support.v4.media.e;

final class zzcd extends zzda {
	private final Context zza;
	private final zzdj zzb;

	@Override
	public final boolean equals(Object obj) {
		// Equal to any zzda, not only a zzcd, whose accessors return an equal context and an equal
		// zzdj, where two nulls count as equal.
		return obj == this || (obj instanceof zzda && zza.equals(((zzda) obj).zza()) && (zzb == null ? ((zzda) obj).zzb() == null : zzb.equals(((zzda) obj).zzb())));
	}

	@Override
	public final int hashCode() {
		return (zza.hashCode() ^ 1000003) * 1000003 ^ (zzb == null ? 0 : zzb.hashCode());
	}

	@Override
	public final String toString() {
		return e.k("FlagsContext{context=", zza.toString(), ", hermeticFileOverrides=", String.valueOf(zzb), "}");
	}

	public zzcd(Context context, zzdj hermeticFileOverrides) {
		// Only the context is required; a null zzdj is stored as is.
		if (context == null) {
			throw new NullPointerException("Null context");
		}
		this.zza = context;
		this.zzb = hermeticFileOverrides;
	}

	@Override
	public final Context zza() {
		return this.zza;
	}

	@Override
	public final zzdj zzb() {
		return zzb;
	}
}
