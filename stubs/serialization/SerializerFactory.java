// Stand-in for Crashlytics' report transform holder: the encoder reports are written with.
package serialization;

import encoding.ReportSerializer;

public final class SerializerFactory {
    public final ReportSerializer serializer = new ReportSerializer();
}
