// Stand-in for Firebase Remote Config's realtime handler (the code names it under this package):
// a = the registered update listeners, b = the realtime connection.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;
import java.util.Set;

import configfetch.RealtimeConnection;

public final class ar {
    public final Set<Object> a = new LinkedHashSet<>();
    public final RealtimeConnection b = new RealtimeConnection();
}
