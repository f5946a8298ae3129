/*
 * Holds one lookup table that maps key 0 to the name "_all".
 */
package app.constants;

import android.util.SparseArray;

public abstract class DataKeys {
    public static final SparseArray ALL_KEYS  = new SparseArray<String>(1);
    static {
        ALL_KEYS.put(0, "_all");
    }
}
