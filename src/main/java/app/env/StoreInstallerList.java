/*
 * List preloaded with two installer package names, in the order added.
 */
package app.env;

import java.util.ArrayList;

public final class StoreInstallerList extends ArrayList<String> {

    public StoreInstallerList() {
        this.add("com.google.market");
        this.add("com.android.vending");
    }
}
