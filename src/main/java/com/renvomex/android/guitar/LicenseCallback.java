/*
 * Receives license check outcomes through three callbacks, and each first calls a() on
 * main.licenseChecker, clears it and posts DismissDialogTask. a stops there; b posts
 * LicenseResultTask unless the activity is finishing, and c logs the error and calls b with 291.
 */
package com.renvomex.android.guitar;

import android.util.Log;

class LicenseCallback implements com.google.android.a.a.m {
	final Main main;
	
	LicenseCallback(Main main) {
		this.main = main;
	}
	
	private void dismissCheckDialog() {
	    main.licenseChecker.a();
        main.licenseChecker = null;
        main.runOnUiThread(new DismissDialogTask(this));
	}

	public void a(int policyReason) {
	    dismissCheckDialog();
		if (main.isFinishing()) return;
	}

	public void b(int kind) {
	    dismissCheckDialog();
		if (main.isFinishing()) return;
		main.runOnUiThread(new LicenseResultTask(this, kind));
	}

	public void c(int errorCode) {
	    Log.e("LVL", "Error "+errorCode);
		// 291 is handled as "retry" by LicenseResultTask
		b(291);
	}
}
