/*
 * Immutable wrapper around a session id, whose equality and hash are those of the id string. The
 * constructor throws on a null id, so sessionId is never null and hashCode needs no null check.
 */
package session.state;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + sessionId + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SessionDetails other))
            return false;
        if (!Intrinsics.areEqual(sessionId, other.sessionId))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return sessionId.hashCode();
    }

    //constructor
    public SessionDetails(String sessionId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }
}
