/*
 * Dialog click listener that does nothing; the button still dismisses its dialog.
 */
package com.renvomex.eula;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    NoOpClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
