// Stand-in for Firebase sessions' subscriber: registers under its name.
package subscribers;

import session.state.SessionContext;

public interface Subscriber {
    SessionContext getName();
}
