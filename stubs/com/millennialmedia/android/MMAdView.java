// Stand-in for the Millennial Media SDK's MMAdView: no inventory; an empty view whose every
// request fails with "not filled" (code 14) on the main thread about a second later.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MMAdView extends FrameLayout implements MMAd {
    private static final int REQUEST_NOT_FILLED = 14;
    private static final long RESPONSE_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RequestListener listener;

    public MMAdView(Context context) {
        super(context);
    }

    /**
     * The id is ignored here, unlike the Millennial Media SDK, which sends it with each request.
     */
    public void setApid(String apid) {
    }

    public void setMMRequest(MMRequest request) {
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void getAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestListener current = listener;
                if (current != null) {
                    current.requestFailed(MMAdView.this, new MMException(REQUEST_NOT_FILLED));
                }
            }
        }, RESPONSE_DELAY_MS);
    }
}
