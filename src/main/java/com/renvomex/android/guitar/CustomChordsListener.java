/*
 * Click handler that keeps the activity it was built with and asks it to show the custom chords
 * dialog each time its view is clicked.
 */
package com.renvomex.android.guitar;

import android.view.View;

/**
 * Opens the custom chords dialog when clicked.
 */
class CustomChordsListener implements View.OnClickListener {
	
	final Main activity;
	
	CustomChordsListener(Main activity) {
		this.activity = activity;		
	}

	@Override
	public void onClick(View v) {
		// Opens the custom chords dialog on every click.
		this.activity.showCustomChordsDialog();
	}
}
