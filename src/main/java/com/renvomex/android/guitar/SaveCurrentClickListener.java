/*
 * Dialog button handler holding the activity. Whichever item is chosen, it opens the dialog that
 * saves the current chords as a named preset.
 */
package com.renvomex.android.guitar;

import android.content.DialogInterface;

class SaveCurrentClickListener implements DialogInterface.OnClickListener {
	final Main main;
	
	SaveCurrentClickListener(Main main) {
		this.main = main;
	}
	
	/**
	 * Ignores the chosen item and always opens the save-preset dialog.
	 */
	public void onClick(DialogInterface dialog, int item) {
		main.showSavePresetDialog();
	}
}
