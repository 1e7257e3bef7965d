/*
 * Dialog button handler that opens the chord editor with -1. Unlike the row positions
 * ChordClickListener passes, -1 names no row of the list.
 */
package com.renvomex.android.guitar;

import android.content.DialogInterface;

class NewChordClickListener implements DialogInterface.OnClickListener {
	final Main main;
	
	NewChordClickListener(Main main) {
		this.main = main;
	}
	
	/**
	 * Passes -1 to the chord editor whichever item was chosen.
	 */
	public void onClick(DialogInterface dialog, int item) {
		main.showChordEditor(-1);
	}
}
