/*
 * Posted to the UI thread by SoundLoadThread to call main.checkLicense().
 */
package com.renvomex.android.guitar;

class ShowDialogTask implements Runnable {
	final SoundLoadThread loader;
	
	ShowDialogTask(SoundLoadThread loader) {
		this.loader = loader;
	}

	public void run() {
		loader.main.checkLicense();
	}
}
