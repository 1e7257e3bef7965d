/*
 * Waits for the guitar sounds to load by playing both sounds of each of the six strings silently
 * every 250 ms, until every play returns a stream, 12 rounds pass or the loading dialog is
 * cleared. It then closes the dialog, clears main.soundLoader and, when the billing string is
 * "NO", posts ShowDialogTask the first time soundsReady turns true.
 */
package com.renvomex.android.guitar;

class SoundLoadThread extends Thread {
	final Main main;
	
	SoundLoadThread(Main main) {
		this.main = main;
	}
	
	@Override
	public void run() {
		int count=0;
		boolean loaded;
		do {
			try {Thread.sleep(250);} catch (InterruptedException e) {}
	    	loaded = true;
			for (int j=0; j < 6; j++)
			{
				for (int k=0; k < 2; k++) {
					if (main.streamIds[j] != 0) main.soundPool.stop(main.streamIds[j]);
					try{ main.streamIds[j] = main.soundPool.play(main.soundIds[j][k], 0, 0, 1, 0, 1); }
					catch (NullPointerException e) { loaded = false; }
					if (main.streamIds[j] == 0) loaded = false;
				}
			}
			count++;
			if (count == 12) loaded = true;
		} while (!loaded && main.loadingDialog != null);
		if (main.loadingDialog != null) {
			main.loadingDialog.dismiss();
			main.loadingDialog = null;
		}
		main.soundLoader = null;
		if (main.getString(StringResources.billing).equals("NO")) {
			if (!main.soundsReady) main.runOnUiThread(new ShowDialogTask(this));
			main.soundsReady = true;
		}
	}
}
