/*
 * Thread that injects one back-key press and release through Instrumentation, whose synchronous
 * key sending cannot run on the main thread.
 */
package com.renvomex.android.guitar;

import android.app.Instrumentation;
import android.view.KeyEvent;

/**
 * Thread to simulate back key.
 */
class BackKeyThread extends Thread {
	
	final BackKeyListener listener;
	
	BackKeyThread(BackKeyListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
	}

}
