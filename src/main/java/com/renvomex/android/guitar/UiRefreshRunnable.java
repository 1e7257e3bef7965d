package com.renvomex.android.guitar;

import com.renvomex.eula.HotInfoDialog;

/**
 * Runs on the UI thread, where showing a dialog is allowed.
 */
class UiRefreshRunnable implements Runnable {
	
	final RefreshTask task;
	
	UiRefreshRunnable(RefreshTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {			
		HotInfoDialog.showHotInfo(this.task.activity);
	}
}
