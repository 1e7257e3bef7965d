// Stand-in for the Google Mobile Ads SDK's AdRequest: holds the test devices; nothing is sent.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    /** Test-device id that stands for the emulator. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    /** A load failed for the network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** A load found no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<String>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<String>(testDevices));
        }
    }
}
