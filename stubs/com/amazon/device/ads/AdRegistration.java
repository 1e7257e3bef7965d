// Stand-in for the Amazon Mobile Ads SDK's AdRegistration: the app key is accepted and unused.
package com.amazon.device.ads;

public final class AdRegistration {
    private AdRegistration() {
    }

    public static void setAppKey(String appKey) {
    }
}
