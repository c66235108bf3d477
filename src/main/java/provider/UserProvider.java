/*
 * Serves the account rows over content uris from one SQLite table. onCreate only sets up the open
 * helper, so the database file and table are made on the first read or write. Queries, inserts and
 * deletes ignore the uri's path and act on the whole table through the caller's selection. update
 * leaves rows as they are and returns 0, and getType gives no MIME type.
 */
package provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's own provider behind {@link ProviderContract}: keeps the account rows that
 * Utils.SaveDataToProvider writes in one table of a small SQLite database.
 */
public class UserProvider extends ContentProvider {
    private static final String TABLE = "user";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "user_provider.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The columns hold the account's fields; with AUTOINCREMENT, SQLite does not reuse
                // an _id after its row is deleted.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT,"
                        + " password TEXT, tId TEXT, nickname TEXT, tType INTEGER, pic TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row can't be written, and that -1 is then
        // appended to the uri as the id.
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(TABLE, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
