/*
 * zzdj that always returns the object it was built with, with equality and hashing based on that
 * object.
 */
package com.google.android.gms.internal.auth;

import android.support.v4.media.e;

import java.io.Serializable;
import java.util.Arrays;

final class zzdm implements Serializable, zzdj {
	final Object zza;

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof zzdm) {
			Object obj2 = ((zzdm) obj).zza;
			Object obj3 = zza;
			// Two nulls are equal; a null never equals a non-null.
			return obj3 == obj2 || (obj3 != null && obj3.equals(obj2));
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Arrays.hashCode accepts null, giving 31 for a null value.
		return Arrays.hashCode(new Object[]{zza});
	}

	@Override
	public final String toString() {
		return e.o(new StringBuilder("Suppliers.ofInstance("), zza, ")");
	}

	public zzdm(Object instance) {
		this.zza = instance;
	}

	@Override
	public final Object zza() {
		return zza;
	}
}
