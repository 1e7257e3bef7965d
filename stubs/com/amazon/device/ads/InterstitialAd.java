// Stand-in for the Amazon Mobile Ads SDK's InterstitialAd: no inventory; every load fails with
// NO_FILL on the main thread about a second later, and nothing is ever shown. One load runs at a
// time: a load made while one is under way gets no answer of its own.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements Ad {
    private static final long RESPONSE_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DefaultAdListener listener;
    private boolean loading;

    /**
     * The activity is ignored here; the Amazon SDK shows the ad over it.
     */
    public InterstitialAd(Activity activity) {
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                DefaultAdListener current = listener;
                if (current != null) {
                    current.onAdFailedToLoad(InterstitialAd.this, new AdError(AdError.ErrorCode.NO_FILL));
                }
            }
        }, RESPONSE_DELAY_MS);
    }

    public void showAd() {
    }
}
