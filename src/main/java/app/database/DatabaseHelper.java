package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite database file (favourites and lists), with the small query helpers its
 * subclass uses. Values always go in as parameters.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "favorites.db";

    public DatabaseHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, version);
    }

    public Cursor query(String table, String columns, String selection, String[] selectionArgs) {
        return querySorted(table, columns, selection, selectionArgs, null);
    }

    public Cursor querySorted(String table, String columns, String selection, String[] selectionArgs, String orderBy) {
        return getReadableDatabase().query(table, new String[]{columns}, selection, selectionArgs, null, null, orderBy);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    /**
     * Inserts one row, columns and values paired by index; returns 1 when the row went in, else 0.
     */
    public int insert(String table, String[] columns, String[] values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i]);
        }
        return getWritableDatabase().insert(table, null, row) == -1 ? 0 : 1;
    }

    /**
     * Inserts the rows in one transaction and returns how many went in.
     */
    public int bulkInsert(String table, ContentValues[] rows) {
        SQLiteDatabase database = getWritableDatabase();
        int inserted = 0;
        database.beginTransaction();
        try {
            for (ContentValues row : rows) {
                if (database.insert(table, null, row) != -1) {
                    inserted++;
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return inserted;
    }
}
