package androidx.core.graphics.drawable;

/**
 * String helper used by DataBinderMapperImpl to build its error messages.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Appends the value's string form to the prefix; a null value appends "null".
     */
    public static String k(String prefix, Object value) {
        return prefix + value;
    }
}
