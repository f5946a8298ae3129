/*
 * Runnable that updates two fields of an e_2 object and saves one of them. run reads strings from
 * h_2.C and h_2.D, overwrites info.b and info.e only with non-empty values, then writes info.b and
 * sourceId to the CRep preferences. Any exception is printed and skips the remaining steps.
 */
package app.env;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ironsource.environment.e_2;

public final class AdvertisingIdSaver implements Runnable {

    public final e_2 info;
    public final Context context;
    public final String sourceId;

    public AdvertisingIdSaver(final e_2 info, final Context context, final String sourceId) {
        this.info = info;
        this.context = context;
        this.sourceId = sourceId;
    }

    public void run() {
        final Context context = this.context;
        try {
            final String primaryId = com.ironsource.environment.h_2.C(context);
            final e_2 info = this.info;
            if (!TextUtils.isEmpty(primaryId)) {
                info.b = primaryId;
            }
            final String secondaryId = com.ironsource.environment.h_2.D(context);
            if (!TextUtils.isEmpty(secondaryId)) {
                info.e = secondaryId;
            }
            // Mode 0 is MODE_PRIVATE. info.b is written even when the fresh string was empty, so
            // the stored value is whatever info.b already held.
            final SharedPreferences sharedPreferences = context.getSharedPreferences("CRep", 0);
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("String1", info.b);
            edit.putString("sId", this.sourceId);
            edit.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
