/*
 * Reports a failed AdMob load to the chain unless it was a network error, which keeps the current
 * link in place.
 */
package com.renvomex.ads.banner.network;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdMobListener extends AdListener {
    final AdMobBannerAdapter owner;

    AdMobListener(AdMobBannerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR) {
            owner.notifyTarget();
        }
    }
}
