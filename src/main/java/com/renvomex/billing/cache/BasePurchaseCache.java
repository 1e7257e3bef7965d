/*
 * Shared base for the store-specific purchase caches. It computes a per-install device id once at
 * construction and provides the key encoding that ties stored skus to that id. Subclasses assign
 * helper and database in their constructors after super returns, because close and their queries
 * use both fields; getPurchases is left to each subclass.
 */
package com.renvomex.billing.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;

import com.android.vending.billing.util.Base64;
import com.android.vending.billing.util.Base64DecoderException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

public abstract class BasePurchaseCache {
    protected SQLiteDatabase database;
    protected SQLiteOpenHelper helper;
    protected String deviceId;

    public BasePurchaseCache(Context context) {
        init(context.getApplicationContext());
    }

    public void close() {
        this.helper.close();
    }

    // Derives the device id from ANDROID_ID plus a random per-install value kept in preferences, hashed with SHA-1.
    private void init(Context context) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        SharedPreferences accountPreferences = context.getSharedPreferences("_settings_", 0);
        // -1 marks a missing value. The first run draws a random long and commits it, so later
        // runs reuse the same number and derive the same device id.
        long accountHash = accountPreferences.getLong("_settings_", -1);
        if (accountHash == -1) {
            accountHash = new SecureRandom().nextLong();
            SharedPreferences.Editor editor = accountPreferences.edit();
            editor.putLong("_settings_", accountHash);
            editor.commit();
        }
        // Appending a long adds its decimal digits; for example, an id "abc" with value 42 gives
        // "abc42" before hashing.
        deviceId += accountHash;
        try {
            deviceId = toHex(MessageDigest.getInstance("SHA-1").digest(deviceId.getBytes()));
        } catch (NoSuchAlgorithmException e) {
        }
    }

    private String toHex(byte[] data) {
        String buffer = "";
        for (byte b : data) {
            // Adding 256 gives a three-digit hex string and substring(1) drops the leading 1, so
            // each byte becomes exactly two digits: byte 10 gives "10a", then "0a".
            buffer = buffer + Integer.toString((b & 255) + 256, 16).substring(1);
        }
        return buffer;
    }

    public abstract Map getPurchases();

    // Stored keys are Base64 of "sku&&&deviceId"; keys from another device yield null.
    protected final String unwrapPurchaseKey(String value) {
        try {
            String[] split = new String(Base64.decode(value)).split("&&&");
            String sku = split[0];
            if (split[1].equals(this.deviceId)) {
                return sku;
            }
            return null;
        } catch (IndexOutOfBoundsException e) {
            return null;
        } catch (Base64DecoderException e2) {
            return null;
        }
    }

    protected final String wrapPurchaseKey(String value) {
        String wrapped = value + "&&&" + this.deviceId;
        return Base64.encode(wrapped.getBytes());
    }
}
