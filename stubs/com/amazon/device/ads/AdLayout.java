// Stand-in for the Amazon Mobile Ads SDK's AdLayout: no inventory; an empty view whose every load
// fails with NO_FILL on the main thread about a second later.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {
    private static final long RESPONSE_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DefaultAdListener listener;

    public AdLayout(Activity activity) {
        super(activity);
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    /**
     * The targeting options are ignored here; the Amazon SDK sends them with its ad request.
     */
    public void loadAd(AdTargetingOptions options) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DefaultAdListener current = listener;
                if (current != null) {
                    current.onAdFailedToLoad(AdLayout.this, new AdError(AdError.ErrorCode.NO_FILL));
                }
            }
        }, RESPONSE_DELAY_MS);
    }

    /** Drops any answer still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
