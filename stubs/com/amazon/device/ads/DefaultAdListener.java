// Stand-in for the Amazon Mobile Ads SDK's DefaultAdListener: the callbacks the app overrides, all empty.
package com.amazon.device.ads;

public class DefaultAdListener {
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
    }

    public void onAdDismissed(Ad ad) {
    }

    public void onAdFailedToLoad(Ad ad, AdError error) {
    }
}
