// Stand-in for Firebase's FirebaseApp: the one default app; nothing is read from a config file.
// Its components are made on first request, one instance per component class.
package com.google.firebase;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final ComponentRegistry components = new ComponentRegistry();

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /** The stand-in app is never deleted, so this always passes. */
    public void checkNotDeleted() {
    }
}
