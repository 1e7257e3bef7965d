package com.renvomex.ads.banner.network;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {
    final AdMobBannerAdapter owner;

    AdMobListener(AdMobBannerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // 2: network error
        if (errorCode != 2) {
            // Other failures end this link; network errors keep it in place.
            owner.notifyTarget();
        }
    }
}
