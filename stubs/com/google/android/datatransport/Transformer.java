// Stands in for Google's datatransport com.google.android.datatransport.Transformer.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
