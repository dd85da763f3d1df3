// Stand-in for the analytics SDK's obfuscated flag values; the callers read none of them.
package com.google.android.gms.internal.measurement;

public final class o7_2 {
}
