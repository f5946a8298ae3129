// Stands in for the ad library's access to its manager under the name AdManagerProvider.
package com.nlbn.ads.util;

public class AdManagerProvider {
    public static AdManager getManager() {
        return AdManager.getInstance();
    }
}
