// Stand-in for the Facebook SDK's Graph request batch.
package core;

import java.util.ArrayList;
import java.util.List;

public final class RequestBatch {
    public final List<Request> requests;

    public RequestBatch(List<Request> requests) {
        this.requests = new ArrayList<>(requests);
    }
}
