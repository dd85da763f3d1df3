// Stand-in for OkGo's cache DAO (CacheManager over BaseDao): the "cache" table in the app's
// okgo.db (key, localExpire, head, data), guarded by one lock.
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import cacheentry.CacheRecord;
import headers.ResponseHeaders;
import util.Logger;

public class CacheDao {
    public static final String TAG = "CacheDao";

    public final Lock lock = new ReentrantLock();
    public final SQLiteDatabase database;

    public CacheDao(Context context) {
        // Only the cache table is created here, while OkGo's DBHelper also creates its cookie,
        // download and upload tables in okgo.db.
        database = new SQLiteOpenHelper(context, "okgo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE cache(key VARCHAR PRIMARY KEY NOT NULL, localExpire INTEGER, head BLOB, data BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static CacheRecord parseEntry(Cursor cursor) {
        CacheRecord record = new CacheRecord();
        record.key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
        record.expireTime = cursor.getLong(cursor.getColumnIndexOrThrow("localExpire"));
        record.headers = (ResponseHeaders) fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("head")));
        record.data = fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow("data")));
        return record;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /** Stores the record under its key, replacing an older one. */
    public void replace(CacheRecord record) {
        ContentValues values = new ContentValues();
        values.put("key", record.key);
        values.put("localExpire", record.expireTime);
        values.put("head", toBytes(record.headers));
        values.put("data", toBytes(record.data));
        // No transaction wraps the replace here, while OkGo's BaseDao.replace begins one inside
        // the lock and marks it successful.
        lock.lock();
        try {
            database.replace("cache", null, values);
        } finally {
            lock.unlock();
        }
        Log.v(TAG, "replace " + record.key);
    }

    private static byte[] toBytes(Object value) {
        if (value == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            Logger.printStackTrace(e);
            return null;
        }
    }

    private static Object fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Logger.printStackTrace(e);
            return null;
        }
    }
}
