package com.tc.company.beiwa.utils.Sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Remembers the last price a user put in the cart for a goods id (key = goods_id + user_id), so the
 * add-to-cart popup can offer it again.
 */
public class GoodsIdPersonDao {

    private static SQLiteDatabase open(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("goodsprice.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS goodsprice(goodsid TEXT PRIMARY KEY, price TEXT, userid TEXT)");
        return db;
    }

    /** The price stored for the key, or "" when none. */
    public static String readPrice(Context context, String goodsid) {
        SQLiteDatabase db = open(context);
        try (Cursor c = db.rawQuery("SELECT price FROM goodsprice WHERE goodsid=?", new String[]{goodsid})) {
            return c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "";
        } finally {
            db.close();
        }
    }

    public static void insertGoodsid(Context context, String goodsid, String price, String userid) {
        SQLiteDatabase db = open(context);
        ContentValues values = new ContentValues();
        values.put("goodsid", goodsid);
        values.put("price", price);
        values.put("userid", userid);
        db.replace("goodsprice", null, values);
        db.close();
    }
}
