/*
 * Second step of the hot-info timer. It runs on the UI thread and shows the hot-info dialog on the
 * activity held by the task that posted it.
 */
package com.renvomex.android.guitar;

import com.renvomex.eula.HotInfoDialog;

/**
 * Runs on the UI thread, where showing a dialog is allowed.
 */
class HotInfoRunnable implements Runnable {
	
	final HotInfoTask task;
	
	HotInfoRunnable(HotInfoTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {			
		HotInfoDialog.showHotInfo(this.task.activity);
	}
}
