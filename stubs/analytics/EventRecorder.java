// Stand-in for the analytics SDK's event and user-property recorder: keeps what is recorded.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Both methods ignore timeMillis and origin, which the SDK stores with each entry.
 */
public class EventRecorder {
    public final Map<String, Object> properties = new LinkedHashMap<>();
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();

    public void recordProperty(long timeMillis, Object value, String origin, String name) {
        properties.put(name, value);
    }

    public void recordEvent(long timeMillis, Bundle bundle, String origin, String name) {
        events.add(name);
        params.add(bundle);
    }
}
