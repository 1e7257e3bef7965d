/*
 * Turns Amazon load results into chain signals: a loaded ad permits another timed refresh, and any
 * failure other than a network error or timeout finishes the link at once. Network failures are
 * left to the 30-second check.
 */
package com.renvomex.ads.banner.network;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.DefaultAdListener;

class AmazonListener extends DefaultAdListener {
    final AmazonBannerAdapter owner;

    AmazonListener(AmazonBannerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(com.amazon.device.ads.Ad ad, AdProperties adProperties) {
        owner.requestRefresh();
    }

    @Override
    public void onAdFailedToLoad(com.amazon.device.ads.Ad ad, AdError error) {
        if (error.getCode() != AdError.ErrorCode.NETWORK_ERROR &&
            error.getCode() != AdError.ErrorCode.NETWORK_TIMEOUT) {
            owner.notifyTarget();
        }
    }
}
