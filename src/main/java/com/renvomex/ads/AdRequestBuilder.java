/*
 * Builds an ad request that always registers the emulator as a test device, then adds each device
 * ID from the admob_test_device_ids string array; an empty array leaves only the emulator.
 */
package com.renvomex.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

public class AdRequestBuilder {
    public static AdRequest build(Activity base) {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        String[] testDevices = base.getResources().getStringArray(AdResourceIds.admob_test_device_ids);

        for (String adTestDevice : testDevices) {
            builder.addTestDevice(adTestDevice);
        }

        return builder.build();
    }
}
