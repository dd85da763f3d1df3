// Stand-in for the analytics SDK's obfuscated content-provider source: a = resolver, b = the
// provider's uri, i = the key and value columns it reads.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class j3_2 {
    public static final String[] i = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public j3_2(ContentResolver a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
