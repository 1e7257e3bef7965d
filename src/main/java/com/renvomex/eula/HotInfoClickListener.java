/*
 * Handles the accept button of the hot-info dialog. It clears the shared shown flag and stores
 * true under the version-specific key, so HotInfoDialog skips that version's message afterward.
 */
package com.renvomex.eula;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class HotInfoClickListener implements DialogInterface.OnClickListener {

    private final SharedPreferences preferences;
    private final String key;

    HotInfoClickListener(SharedPreferences sharedPreferences, String key) {
        preferences = sharedPreferences;
        this.key = key;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HotInfoDialog.dialogShown = false;
        preferences.edit().putBoolean(key, true).commit();
    }
}
