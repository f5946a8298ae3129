// Stands in for the Facebook SDK's shrunk user settings (com.facebook.k0_2). The SDK is not in
// this build, so automatic event logging reports off.
package com.facebook;

public class k0_2 {
    public static final k0_2 a = new k0_2();
    public static final Setting g = new Setting();

    /** Loads the stored settings; there are none here. */
    public void e() {
    }

    /** One user setting. */
    public static class Setting {
        /** Whether the setting is on: no. */
        public boolean a() {
            return false;
        }
    }
}
