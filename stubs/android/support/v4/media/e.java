// Stands in for a shrinker-made string helper (android.support.v4.media.e): appends a value and a
// suffix to a builder and returns the text.
package android.support.v4.media;

public class e {
    public static String m(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
