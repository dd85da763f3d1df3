// Stand-in for the Facebook SDK's fetched app settings: the rule parameters.
package support;

import org.json.JSONArray;

public final class AppSettings {
    public final JSONArray parameters;

    public AppSettings(JSONArray parameters) {
        this.parameters = parameters;
    }
}
