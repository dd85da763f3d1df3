// Stand-in for the transport runtime's transport context: backend name, priority and extras.
package contexts;

import priorities.PriorityCodes;

public final class ContextFactory {
    public final String backendName;
    public final PriorityCodes priority;
    public final byte[] extras;

    public ContextFactory(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
