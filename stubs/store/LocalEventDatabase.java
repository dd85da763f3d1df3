// Stand-in for the transport runtime's SQLite event store helper: running a function over a cursor
// that is closed afterwards.
package store;

import android.database.Cursor;

public final class LocalEventDatabase {
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
