// Stand-in for the AppFlood SDK's AppFlood: no inventory; every preload finishes with
// {"result": false} on the main thread about a second later, and nothing is ever shown. One
// preload runs at a time: a preload made while one is under way gets no answer of its own.
package com.appflood;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppFlood {
    private static final long RESPONSE_DELAY_MS = 1000;
    private static final int PRELOAD_ANSWER = 1;

    // Posts the answers; whether one is under way is read from the main looper's queue.
    private static Handler handler;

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
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (handler.hasMessages(PRELOAD_ANSWER)) {
            return;
        }
        Message answer = Message.obtain(handler, new Runnable() {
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
        });
        answer.what = PRELOAD_ANSWER;
        handler.sendMessageDelayed(answer, RESPONSE_DELAY_MS);
    }

    public static void showFullScreen(Context context) {
    }
}
