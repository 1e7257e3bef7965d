package com.renvomex.android.guitar;

import android.content.DialogInterface;

class ActionClickListener implements DialogInterface.OnClickListener {
	final Main main;
	
	ActionClickListener(Main main) {
		this.main = main;
	}
	
	/**
	 * Ignores the chosen item and always opens the save-preset dialog.
	 */
	public void onClick(DialogInterface dialog, int item) {
		main.showSavePresetDialog();
	}
}
