/*
 * Click listener that opens the privacy policy through LegalDialogs.showPrivacyPolicy for the
 * activity it was built with.
 */
package com.renvomex.eula;

import android.app.Activity;
import android.view.View;

class PrivacyButtonListener implements View.OnClickListener {

    private final Activity activity;

    PrivacyButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LegalDialogs.showPrivacyPolicy(this.activity);
    }
}
