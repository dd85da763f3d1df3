// Stand-in for the Facebook SDK's app-events background tasks: records the kind of each run.
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventTask implements Runnable {
    public static final List<Integer> ran = new CopyOnWriteArrayList<>();
    private final int kind;

    public EventTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ran.add(kind);
    }
}
