/*
 * Shows a one-time HTML notice taken from the hotinfo string resource. The preference key includes
 * the app's version code, so each new version can show the notice once. HotInfoClickListener sets
 * that key when the user accepts.
 */
package com.renvomex.eula;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.Html;

public class HotInfoDialog {
    /**
     * Keeps a second call from opening another dialog while one is showing; only the accept
     * listener resets it.
     */
    static boolean dialogShown = false;

    // Shows the hot-info message once per app version.
    public static void showHotInfo(Activity activity) {
        String hotinfo = activity.getResources().getString(StringResources.hotinfo);
        if (hotinfo.length() != 0) {
            int currentVersion;
            try {
                currentVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            SharedPreferences preferences = activity.getPreferences(Activity.MODE_PRIVATE);
            // For example, version code 12 gives the key hotinfo.shown.12.
            String shownKey = "hotinfo.shown." + currentVersion;
            if (!dialogShown && !preferences.getBoolean(shownKey, false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton(StringResources.accept, new HotInfoClickListener(preferences, shownKey));
                builder.setMessage(Html.fromHtml(hotinfo));
                builder.create().show();
                dialogShown = true;
            }
        }
    }
}
