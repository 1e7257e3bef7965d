/*
 * Gathers the string-array resource IDs the ad code reads: test devices and the banner and
 * interstitial network chains.
 */
package com.renvomex.ads;

public final class AdResourceIds {
    public static final int admob_test_device_ids = R.array.admob_test_device_ids;
    public static final int banner_ads_chain = R.array.banner_ads_chain;
    public static final int interstitial_ads_chain = R.array.interstitial_ads_chain;
}
