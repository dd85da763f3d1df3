// Stand-in for Firebase's optional provider: handlers registered with whenAvailable run once the
// component is set (at once when it already is).
package components;

import java.util.ArrayList;
import java.util.List;

import inject.DependencySource;

public class DeferredComponent implements DependencySource {
    private Object component;
    public final List<Handler> handlers = new ArrayList<>();

    public interface Handler {
        void handle(DependencySource provider);
    }

    @Override
    public synchronized Object get() {
        return component;
    }

    public void whenAvailable(Handler handler) {
        synchronized (this) {
            if (component == null) {
                handlers.add(handler);
                return;
            }
        }
        handler.handle(this);
    }

    public void set(Object value) {
        List<Handler> waiting;
        synchronized (this) {
            component = value;
            waiting = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Handler handler : waiting) {
            handler.handle(this);
        }
    }
}
