/*
 * Click handler that starts a BackKeyThread, so the back key is injected away from the main
 * thread.
 */
package com.renvomex.android.guitar;

import android.view.View;

/** Simulates the back key when clicked. */
class BackKeyListener implements View.OnClickListener {
	
	final Main activity;
	
	BackKeyListener(Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		new BackKeyThread(this).start();
	}
}
