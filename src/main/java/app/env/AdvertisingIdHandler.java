/*
 * Handles every proxy call by reflectively calling getId on the first argument and saving a
 * non-empty result in h_2.e. Missing arguments are skipped, any failure (including a null id) is
 * swallowed, and null is returned.
 */
package app.env;

import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class AdvertisingIdHandler implements InvocationHandler {

    public Object invoke(final Object proxy, final Method method, final Object[] array) {
        try {
            if (array != null && array.length > 0 && array[0] != null) {
                final String string = array[0].getClass().getMethod("getId").invoke(array[0]).toString();
                if (!TextUtils.isEmpty((CharSequence) string)) {
                    com.ironsource.environment.h_2.e = string;
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }
}
