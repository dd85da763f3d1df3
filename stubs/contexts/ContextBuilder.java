// Stand-in for the transport runtime's TransportContext.Builder: backend name, priority and
// extras, and build().
package contexts;

import priorities.PriorityCodes;

public final class ContextBuilder {
    public String backendName;
    public PriorityCodes priority = PriorityCodes.DEFAULT;
    /**
     * This stub has no setExtras, unlike the transport runtime's builder, so extras stay null
     * unless assigned directly.
     */
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public ContextBuilder setPriority(PriorityCodes priority) {
        this.priority = priority;
        return this;
    }

    public ContextFactory build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new ContextFactory(backendName, priority, extras);
    }
}
