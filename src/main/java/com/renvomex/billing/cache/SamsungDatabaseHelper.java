/*
 * Opens and creates the SQLite file behind SamsungPurchaseCache, whose purchased table has one row
 * per wrapped sku key and no user column.
 */
package com.renvomex.billing.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class SamsungDatabaseHelper extends SQLiteOpenHelper {

    final SamsungPurchaseCache cache;

    public SamsungDatabaseHelper(SamsungPurchaseCache samsungPurchaseCache, Context context) {
        super(context, "purchase-samsung.db", null, 1);
        cache = samsungPurchaseCache;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any target version other than 1 drops the table and recreates it empty, so stored
        // purchases are discarded rather than migrated.
        if (newVersion != 1) {
            Log.w("PurchaseDatabase", "Database upgrade from old: " + oldVersion + " to: " + newVersion);
            db.execSQL("DROP TABLE IF EXISTS purchased");
            createTable(db);
        }
    }

    private void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE purchased(_id TEXT, quantity INTEGER, PRIMARY KEY(_id))");
    }
}
