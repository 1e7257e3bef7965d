/*
 * Stores and reads purchase records for the Amazon store, scoped to a user id set through
 * setUserId. The constructor opens a writable database, which getPurchases, markPurchased and the
 * base close method use. markPurchased writes keys built by wrapPurchaseKey, and getPurchases
 * reads them back through unwrapPurchaseKey.
 */
package com.renvomex.billing.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public class AmazonPurchaseCache extends BasePurchaseCache {

    /**
     * Null until setUserId is called; while it stays null, getPurchases returns an empty map
     * without querying.
     */
    private String userId;

    public AmazonPurchaseCache(Context context) {
        super(context);
        helper = new AmazonDatabaseHelper(this, context);
        database = helper.getWritableDatabase();
    }

    @Override
    public Map getPurchases() {
        Map purchaseMap = new HashMap();
        if (this.userId != null) {
            Cursor c = this.database.query("purchased", new String[]{"_id", "quantity"}, "user_id = ?", new String[]{this.userId}, null, null, null);
            if (c != null) {
                try {
                    int idColumn = c.getColumnIndexOrThrow("_id");
                    int quantityColumn = c.getColumnIndexOrThrow("quantity");
                    while (c.moveToNext()) {
                        // Rows whose key fails to decode, or decodes to another device id, come
                        // back null and are left out of the map.
                        String sku = unwrapPurchaseKey(c.getString(idColumn));
                        if (sku != null) {
                            purchaseMap.put(sku, Integer.valueOf(c.getInt(quantityColumn)));
                        }
                    }
                } finally {
                    c.close();
                }
            }
        }
        return purchaseMap;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // Stores quantity 1 under the current user, replacing that user's row for the sku.
    public void markPurchased(String sku) {
        ContentValues values = new ContentValues();
        values.put("_id", wrapPurchaseKey(sku));
        values.put("user_id", this.userId);
        values.put("quantity", Integer.valueOf(1));
        this.database.replace("purchased", null, values);
    }
}
