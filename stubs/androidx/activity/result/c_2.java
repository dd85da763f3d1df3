// Stand-in for the transport context's builder under its obfuscated names: J = backend name,
// K = priority, c = extras, i() = build.
package androidx.activity.result;

import contexts.ContextFactory;

import priorities.PriorityCodes;

public final class c_2 {
    public String a;
    public PriorityCodes b = PriorityCodes.DEFAULT;
    public byte[] c;

    public c_2 J(String backendName) {
        a = backendName;
        return this;
    }

    public c_2 K(PriorityCodes priority) {
        b = priority;
        return this;
    }

    public ContextFactory i() {
        if (a == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new ContextFactory(a, b, c);
    }
}
