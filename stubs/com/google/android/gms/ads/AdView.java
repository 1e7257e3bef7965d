// Stand-in for the Google Mobile Ads SDK's AdView: no inventory; an empty view whose every load
// fails with no fill (code 3) on the main thread about a second later. As the SDK's banner keeps
// refreshing once loading, resuming it after a load makes its next request; pause and destroy
// drop any answer still pending.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static final long RESPONSE_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * The id is ignored here, unlike the Mobile Ads SDK, which keeps it and sends it with each
     * request.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        request();
    }

    private void request() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdListener current = listener;
                if (current != null) {
                    current.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        }, RESPONSE_DELAY_MS);
    }

    /** Drops any answer still pending. */
    public void destroy() {
        loading = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Drops any answer still pending. */
    public void pause() {
        handler.removeCallbacksAndMessages(null);
    }

    /** After a load, makes the next refresh request. */
    public void resume() {
        if (loading) {
            handler.removeCallbacksAndMessages(null);
            request();
        }
    }
}
