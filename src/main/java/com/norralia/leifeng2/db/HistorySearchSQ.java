/*
 * Keeps search history in a SQLite table with one row per keyword and the time it was last
 * searched. searchData writes a row, queryData reads matching keywords newest first, and hasData
 * and deleteHistoryData check for or remove one exact keyword. Each method opens the database
 * through the helper on demand, so callers need no setup order.
 */
package com.norralia.leifeng2.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录：每个关键字一条，按最近搜索时间排序。
 */
public class HistorySearchSQ extends SQLiteOpenHelper {
    private static final String DB_NAME = "history_search.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "records";

    public HistorySearchSQ(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on name is what makes the CONFLICT_REPLACE insert in searchData
        // update a keyword instead of adding a duplicate.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE NOT NULL, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 记录一次搜索：新关键字插入，已有的关键字更新为最近一次
     */
    public void searchData(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", System.currentTimeMillis());
        // On a repeated keyword, REPLACE deletes the old row and inserts a new one. The keyword
        // gets a fresh _id and the current time, so it moves to the top of queryData.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 包含 keyword 的历史记录，最近搜索的在前；keyword 为空时返回全部
     */
    public List<String> queryData(String keyword) {
        List<String> list = new ArrayList<>();
        // The keyword is wrapped as %keyword% for a substring match, so an empty keyword becomes
        // "%%" and matches every row. When two searches share the same millisecond, _id DESC puts
        // the later insert first.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name"}, "name LIKE ?",
                new String[]{"%" + keyword + "%"}, null, null, "time DESC, _id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean hasData(String name) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id"}, "name = ?",
                new String[]{name}, null, null, null);
        try {
            // moveToFirst is true only when at least one row has exactly this name.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void deleteHistoryData(String name) {
        getWritableDatabase().delete(TABLE, "name = ?", new String[]{name});
    }
}
