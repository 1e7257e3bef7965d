package com.renvomex.ads;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebViewDatabase;

public class DisplayUtils {
    /**
     * Physical pixel width of the current display, read from the activity's resources.
     */
    public static int getWidthPixels(Activity base) {
        return base.getResources()
                   .getDisplayMetrics()
                   .widthPixels;
    }

    /**
     * Density scale factor; multiply a dp value by it to get pixels.
     */
    public static float getDensity(Activity base) {
        return base.getResources()
                   .getDisplayMetrics()
                   .density;
    }

    public static boolean isWebViewUnavailable(Activity base) {
        // Before Android 2.3 (API 9) the WebView database may be unavailable,
        // in which case web-based ads cannot be shown.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD &&
               WebViewDatabase.getInstance(base) == null;
    }
}
