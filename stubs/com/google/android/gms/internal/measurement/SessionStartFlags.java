// Stand-in for the analytics SDK's flag values read when a session starts; the callers read none
// of them.
package com.google.android.gms.internal.measurement;

public final class SessionStartFlags {
}
