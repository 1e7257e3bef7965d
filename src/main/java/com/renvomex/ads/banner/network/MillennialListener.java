/*
 * Passes Millennial results to the timed adapter: a completed request permits another refresh, and
 * a failed one finishes the link unless its code is 10 or 11, which are left to the 30-second
 * check.
 */
package com.renvomex.ads.banner.network;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener;

class MillennialListener extends RequestListener.RequestListenerImpl {
    final MillennialBannerAdapter owner;

    MillennialListener(MillennialBannerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void requestCompleted(MMAd mmAd) {
        owner.requestRefresh();
    }

    @Override
    public void requestFailed(MMAd mmAd, MMException e) {
        if (e.getCode() != 11 &&
            e.getCode() != 10) {
            owner.notifyTarget();
        }
    }
}
