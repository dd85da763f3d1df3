// Stand-in for the Facebook SDK's Graph request builders.
package core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestFactory {
    public static Request newPost(Object accessToken, String graphPath, JSONObject object, Request.Callback callback) {
        return new Request(accessToken, graphPath, object, RequestMethod.POST, callback);
    }

    /** POSTs the reports to <app id>/instruments under the key. */
    public static void sendReports(String key, JSONArray reports, Request.Callback callback) {
        try {
            JSONObject object = new JSONObject().put(key, reports.toString());
            newPost(null, Sdk.getApplicationId() + "/instruments", object, callback).execute();
        } catch (JSONException ignored) {
        }
    }
}
