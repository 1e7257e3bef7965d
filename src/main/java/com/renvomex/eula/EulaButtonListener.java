/*
 * Click listener that opens the EULA dialog through LegalDialogs.showEula for the activity it was
 * built with.
 */
package com.renvomex.eula;

import android.app.Activity;
import android.view.View;

class EulaButtonListener implements View.OnClickListener {

    private final Activity activity;

    EulaButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LegalDialogs.showEula(this.activity);
    }
}
