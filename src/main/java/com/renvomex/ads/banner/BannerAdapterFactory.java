/*
 * Maps a chain entry's network name to its banner adapter and passes the code part as the unit or
 * app ID.
 */
package com.renvomex.ads.banner;

import android.app.Activity;

import com.renvomex.ads.banner.network.AdMobBannerAdapter;
import com.renvomex.ads.banner.network.AmazonBannerAdapter;
import com.renvomex.ads.banner.network.MillennialBannerAdapter;

public class BannerAdapterFactory {
    public static BannerAdapter create(String name, String codeName, Activity base) {
        BannerAdapterBase chainable;

        // Matching is exact and case-sensitive, so "ADMOB:x" builds an AdMob adapter with unit
        // "x", while "admob:x" throws.
        if (name.equals("ADMOB")) {
            chainable = new AdMobBannerAdapter(base, codeName);
        } else if (name.equals("AMAZON")) {
            chainable = new AmazonBannerAdapter(base, codeName);
        } else if (name.equals("MMEDIA")) {
            chainable = new MillennialBannerAdapter(base, codeName);
        } else {
            throw new RuntimeException("Banner ads adapter '" + name +
                                       "' not implemented");
        }

        return chainable;
    }
}
