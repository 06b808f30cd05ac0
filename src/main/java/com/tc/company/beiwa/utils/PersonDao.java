package com.tc.company.beiwa.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tc.company.beiwa.net.bean.SouSuoHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history kept in SQLite (PersonSQLiteOpenHelper), keyed by owner (uid) and kind (type).
 */
public class PersonDao {

    private static PersonSQLiteOpenHelper helper;
    private static Context owner;

    /** The helper of this application (made again when the application changes). */
    public static synchronized PersonSQLiteOpenHelper getHelper(Context context) {
        Context app = context.getApplicationContext();
        if (helper == null || owner != app) {
            helper = new PersonSQLiteOpenHelper(app);
            owner = app;
        }
        return helper;
    }

    /** The keywords of uid/type, oldest first. */
    public static List<SouSuoHistory> readHistory(PersonSQLiteOpenHelper helper, String uid, String type) {
        List<SouSuoHistory> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT name FROM sousuo WHERE uid=? AND type=? ORDER BY _id", new String[]{uid, type})) {
            while (c.moveToNext()) {
                list.add(new SouSuoHistory(uid, type, c.getString(0)));
            }
        }
        return list;
    }

    /** Saves a keyword as the newest one (an older copy of it is dropped). */
    public static void insertHistory(Context context, String name, String uid, String type) {
        SQLiteDatabase db = getHelper(context).getWritableDatabase();
        db.execSQL("DELETE FROM sousuo WHERE name=? AND uid=? AND type=?", new Object[]{name, uid, type});
        db.execSQL("INSERT INTO sousuo(name, uid, type) VALUES(?, ?, ?)", new Object[]{name, uid, type});
    }

    /** Deletes the whole history. */
    public static void clearDateBase() {
        if (helper != null) {
            helper.getWritableDatabase().execSQL("DELETE FROM sousuo");
        }
    }
}
