/*
 * Stores and reads purchase records for the Samsung store, with no user scoping. The constructor
 * opens a writable database through SamsungDatabaseHelper. markPurchased goes through setQuantity,
 * which writes keys built by wrapPurchaseKey, and getPurchases returns the rows whose key unwraps
 * to this device's id.
 */
package com.renvomex.billing.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public class SamsungPurchaseCache extends BasePurchaseCache {

    public SamsungPurchaseCache(Context context) {
        super(context);
        helper = new SamsungDatabaseHelper(this, context);
        database = helper.getWritableDatabase();
    }

    @Override
    public Map getPurchases() {
        Map purchaseMap = new HashMap();
        // No selection is given, so rows from any device are read and then filtered by
        // unwrapPurchaseKey below.
        Cursor c = this.database.query("purchased", new String[]{"_id", "quantity"}, null, null, null, null, null);
        if (c != null) {
            try {
                int idColumn = c.getColumnIndexOrThrow("_id");
                int quantityColumn = c.getColumnIndexOrThrow("quantity");
                while (c.moveToNext()) {
                    String sku = unwrapPurchaseKey(c.getString(idColumn));
                    if (sku != null) {
                        purchaseMap.put(sku, c.getInt(quantityColumn));
                    }
                }
            } finally {
                c.close();
            }
        }
        return purchaseMap;
    }

    public void markPurchased(String sku) {
        setQuantity(sku, 1);
    }

    private synchronized void setQuantity(String sku, int quantity) {
        String key = wrapPurchaseKey(sku);
        // A quantity of 0 deletes the row; any other value replaces it, since _id is the primary
        // key.
        if (quantity == 0) {
            this.database.delete("purchased", "_id=?", new String[]{key});
        } else {
            ContentValues values = new ContentValues();
            values.put("_id", key);
            values.put("quantity", Integer.valueOf(quantity));
            this.database.replace("purchased", null, values);
        }
    }
}
