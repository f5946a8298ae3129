// Stands in for the Facebook SDK's shrunk app settings (com.facebook.internal.v_2).
package com.facebook.internal;

public class v_2 {
    /** Whether the app's settings turn automatic event logging on. */
    public boolean h;
}
