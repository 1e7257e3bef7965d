/*
 * Click handler that cancels the given dialog, running any cancel listener on it; it behaves
 * exactly like CancelDialogListener.
 */
package com.renvomex.android.guitar;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels a dialog when clicked.
 */
class DismissListener implements View.OnClickListener {
	
	final Main activity;
	
	private final Dialog dialog;
	
	DismissListener(Main activity, Dialog dialog) {
		this.activity = activity;		
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.cancel();
	}
}
