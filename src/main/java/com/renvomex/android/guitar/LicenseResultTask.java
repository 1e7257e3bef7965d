/*
 * Shows the license outcome on the UI thread: code 291 gets a retry toast, any other code gets a
 * not-licensed toast and an attempt to open this package's store page, and both end by finishing
 * the activity.
 */
package com.renvomex.android.guitar;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class LicenseResultTask implements Runnable {
	final LicenseCallback owner;
	private final int code;
	
	LicenseResultTask(LicenseCallback licenseCallback, int kind) {
		owner = licenseCallback;
		code = kind;
	}
	
    public void run() {
    	if (code == 291) {
	    	Toast.makeText(owner.main, owner.main.getString(StringResources.retry_license), Toast.LENGTH_LONG).show();
    	} else {
    		Toast.makeText(owner.main, owner.main.getString(StringResources.not_licensed), Toast.LENGTH_LONG).show();
    		try {
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+owner.main.getPackageName()));
				owner.main.startActivity(marketIntent);
		    } catch (Exception e) {}
    	}
		owner.main.finish();
    }
}
