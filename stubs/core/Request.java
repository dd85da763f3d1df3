// Stand-in for the Facebook SDK's Graph request: there is no Graph server here, so executed
// requests are kept in `executed` and nothing is sent.
package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Request {
    public static final List<Request> executed = new CopyOnWriteArrayList<>();

    public final String graphPath;
    public final Object parameters;
    public final RequestMethod method;
    public final Callback callback;

    public interface Callback {
        void onCompleted(Object response);
    }

    public Request(Object accessToken, String graphPath, Object parameters, RequestMethod method, Callback callback) {
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.method = method;
        this.callback = callback;
    }

    public void execute() {
        executed.add(this);
    }
}
