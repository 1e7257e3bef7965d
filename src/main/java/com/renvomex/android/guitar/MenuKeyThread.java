/*
 * Thread that injects one menu-key press and release through Instrumentation, away from the main
 * thread, where synchronous sending is refused.
 */
package com.renvomex.android.guitar;

import android.app.Instrumentation;
import android.view.KeyEvent;

/** Thread to simulate menu key. */
class MenuKeyThread extends Thread {
	
	final Main activity;
	
	MenuKeyThread(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_MENU);
	}

}
