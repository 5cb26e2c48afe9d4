/*
 * Keeps per-chapter read flags in the SQLite database chapters.db and looks one up by book and
 * chapter id.
 */
package com.obnerel.reader.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnerel.reader.bean.Chapter;

public class ProviderChapters extends SQLiteOpenHelper {

    public ProviderChapters(Context context) {
        super(context, "chapters.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first opened. The composite key allows one row per
        // (bookid, chapterid).
        db.execSQL("CREATE TABLE chapters (bookid INTEGER, chapterid INTEGER, isRead INTEGER DEFAULT 0, PRIMARY KEY (bookid, chapterid))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A chapter not in the table comes back with isRead 0. */
    public Chapter queryChapter(int bookId, int chapterId) {
        Chapter chapter = new Chapter();
        // The ids are bound as text, and INTEGER column affinity turns '3' back into 3 for the
        // comparison.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT isRead FROM chapters WHERE bookid = ? AND chapterid = ?",
                new String[]{bookId + "", chapterId + ""});
        if (cursor.moveToFirst()) {
            chapter.isRead = cursor.getInt(0);
        }
        cursor.close();
        return chapter;
    }
}
