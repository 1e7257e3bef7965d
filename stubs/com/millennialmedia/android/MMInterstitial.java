// Stand-in for the Millennial Media SDK's MMInterstitial: no inventory; every fetch fails with
// "not filled" (code 14) on the main thread about a second later, and nothing is ever displayed.
// One fetch runs at a time: a fetch made while one is under way gets no answer of its own.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MMInterstitial implements MMAd {
    private static final int REQUEST_NOT_FILLED = 14;
    private static final long RESPONSE_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RequestListener listener;
    private boolean fetching;

    public MMInterstitial(Context context) {
    }

    /**
     * The id is ignored here, unlike the Millennial Media SDK, which sends it with each fetch.
     */
    public void setApid(String apid) {
    }

    public void setMMRequest(MMRequest request) {
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public boolean isAdAvailable() {
        return false;
    }

    public void fetch() {
        if (fetching) {
            return;
        }
        fetching = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetching = false;
                RequestListener current = listener;
                if (current != null) {
                    current.requestFailed(MMInterstitial.this, new MMException(REQUEST_NOT_FILLED));
                }
            }
        }, RESPONSE_DELAY_MS);
    }

    public void display() {
    }
}
