/*
 * Run on the UI thread to close the activity's license dialog and clear its field.
 */
package com.renvomex.android.guitar;

class DismissDialogTask implements Runnable {
	final LicenseCallback owner;
	
	DismissDialogTask(LicenseCallback licenseCallback) {
		owner = licenseCallback;
	}
	
    public void run() {
    	owner.main.licenseDialog.dismiss();
    	owner.main.licenseDialog = null;
    }
}
