// Stand-in for the Facebook SDK's batch check before it is sent: not empty, no null request.
package logging;

import core.Request;
import core.RequestBatch;

public final class BatchPreparer {
    public static void prepare(RequestBatch batch) {
        if (batch.requests.isEmpty()) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty");
        }
        for (Request request : batch.requests) {
            if (request == null) {
                throw new NullPointerException("Container 'requests' cannot contain null values");
            }
        }
    }
}
