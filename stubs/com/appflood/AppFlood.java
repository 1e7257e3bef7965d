// Stand-in for the AppFlood SDK's AppFlood: no inventory; every preload finishes with
// {"result": false} on the main thread about a second later, and nothing is ever shown.
package com.appflood;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppFlood {
    private static final long RESPONSE_DELAY_MS = 1000;

    public interface AFEventDelegate {
        void onClick(JSONObject adInfo);

        void onClose(JSONObject adInfo);

        void onFinish(boolean result, int type);
    }

    public interface AFRequestDelegate {
        void onFinish(JSONObject adInfo);
    }

    private AppFlood() {
    }

    public static void initialize(Context context, String appKey, String secretKey, int adType) {
    }

    /** Accepted and unused: nothing is shown, so no events follow. */
    public static void setEventDelegate(AFEventDelegate delegate) {
    }

    public static void preload(int adType, final AFRequestDelegate delegate) {
        if (delegate == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put("result", false);
                } catch (JSONException e) {
                    // Cannot happen for a boolean value.
                }
                delegate.onFinish(result);
            }
        }, RESPONSE_DELAY_MS);
    }

    public static void showFullScreen(Context context) {
    }
}
