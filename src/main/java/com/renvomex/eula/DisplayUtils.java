/*
 * Returns the shorter screen side in density-independent pixels; for example, 720 by 1280 pixels
 * at density 2.0 gives min(360, 640) = 360.
 */
package com.renvomex.eula;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static int getSmallestScreenDp(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return (int) Math.min(((float) displayMetrics.widthPixels) / displayMetrics.density, ((float) displayMetrics.heightPixels) / displayMetrics.density);
    }
}
