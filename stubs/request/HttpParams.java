// Stand-in for OkGo's HttpParams: the request's URL parameters.
package request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        List<String> values = urlParams.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        // OkGo's put clears a key's earlier values first by default and skips null keys or values;
        // this stub always appends.
        values.add(value);
    }
}
