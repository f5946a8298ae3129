/*
 * JSON object created with a single isInstalled boolean entry, for example {"isInstalled":true}.
 */
package app.env;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstalledJson extends JSONObject {

    public InstalledJson(final boolean isInstalled) throws JSONException {
        super();
        this.put("isInstalled", isInstalled);
    }
}
