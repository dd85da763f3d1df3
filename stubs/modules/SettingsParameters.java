// Stand-in for the Facebook SDK's rule-matching manager: the rule parameters from the app settings.
package modules;

import org.json.JSONArray;

public final class SettingsParameters {
    public static final SettingsParameters INSTANCE = new SettingsParameters();
    public static JSONArray parameters;
    public static boolean enabled;
}
