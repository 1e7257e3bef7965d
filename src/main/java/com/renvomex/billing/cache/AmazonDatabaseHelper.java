/*
 * Opens and creates the SQLite file behind AmazonPurchaseCache. Its purchased table is keyed by
 * the wrapped sku together with the user id, so each user gets a separate row per sku.
 */
package com.renvomex.billing.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class AmazonDatabaseHelper extends SQLiteOpenHelper {

    final AmazonPurchaseCache cache;

    public AmazonDatabaseHelper(AmazonPurchaseCache amazonPurchaseCache, Context context) {
        super(context, "purchase-amazon.db", null, 1);
        cache = amazonPurchaseCache;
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
        db.execSQL("CREATE TABLE purchased(_id TEXT, user_id TEXT, quantity INTEGER, PRIMARY KEY(_id, user_id))");
    }
}
