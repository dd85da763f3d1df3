// Stand-in for the transport runtime's SQLite event store helpers: the default payload encoding,
// and running a function over a cursor that is closed afterwards.
package store;

import android.database.Cursor;

import transport.PayloadFormat;

public final class LocalEventDatabase {
    public static final PayloadFormat DEFAULT_FORMAT = new PayloadFormat("proto");

    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
