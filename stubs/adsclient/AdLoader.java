// Stand-in for the ads SDK's ad loader with its latency recorder: records each load's code, time
// taken and error (no traffic).
package adsclient;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {
    public final Latency latency = new Latency();

    public static final class Latency {
        public final List<String> records = new ArrayList<>();

        public void recordSuccess(int code, long millis) {
            records.add("ok " + code + " " + millis);
        }

        public void recordFailure(int code, long millis, Object request, Object response, String error) {
            records.add("fail " + code + " " + millis + " " + error);
        }
    }
}
