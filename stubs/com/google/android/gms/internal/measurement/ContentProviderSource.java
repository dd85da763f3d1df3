// Stand-in for the analytics SDK's content-provider source: resolver, the provider's uri, and
// COLUMNS, the key and value columns it reads.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentProviderSource {
    public static final String[] COLUMNS = {"key", "value"};
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentProviderSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
