/*
 * Keeps one SQLite table of text columns per subclass and hands rows back in insertion order. A
 * subclass names the table and its columns; add takes values in that column order, getAll reads
 * every row with its _id, and deleteUpTo removes rows through a chosen _id, so rows added after a
 * read stay.
 */
package com.hr.chaoxiaoyiban.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One table of ad statistics waiting for upload (UploadUtils); all values go in as parameters. */
public abstract class AdsDB extends SQLiteOpenHelper {

    /**
     * Compared by the subclasses' getters to spot a new application context.
     */
    final Context app;
    private final String table;
    private final String[] columns;

    AdsDB(Context context, String table, String... columns) {
        super(context.getApplicationContext(), table + ".db", null, 1);
        this.app = context.getApplicationContext();
        this.table = table;
        this.columns = columns;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, so times and durations come back as strings.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : columns) {
            sql.append(", ").append(column).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Values match columns by position; too few throw ArrayIndexOutOfBoundsException, and extras
     * are ignored.
     */
    void add(String... values) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            cv.put(columns[i], values[i]);
        }
        getWritableDatabase().insert(table, null, cv);
    }

    /** Every record, oldest first, as column to value (with "_id"). */
    public List<Map<String, String>> getAll() {
        List<Map<String, String>> list = new ArrayList<>();
        // Sorted by _id, so the last row's _id is the one to pass to deleteUpTo.
        try (Cursor c = getReadableDatabase().query(table, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.put(c.getColumnName(i), c.getString(i));
                }
                list.add(row);
            }
        }
        return list;
    }

    /** Drops the records up to and including _id lastId (the ones uploaded). */
    public void deleteUpTo(String lastId) {
        // Rows inserted after getAll have larger ids and survive this delete.
        getWritableDatabase().delete(table, "_id <= ?", new String[]{lastId});
    }
}
