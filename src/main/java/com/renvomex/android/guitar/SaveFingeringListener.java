/*
 * Turns the fingering editor's inputs into a Chord. The activity first validates the trimmed name
 * against the original and the chosen root. The radio grid is then mapped to fret values, and the
 * chord is either added to customChords or replaces the entry at index. When editing, every chord
 * slot equal to the original is reassigned. Custom chords are then sorted, settings saved and
 * variations refreshed.
 */
package com.renvomex.android.guitar;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Occurs when edits to a custom fingering are saved.
 */
class SaveFingeringListener implements View.OnClickListener {
	
	final Main activity;
	
	private final TextView nameField;
	private final Chord original;
	private final Spinner rootSpinner;
	private final Dialog dialog;
	private final Spinner firstFretSpinner;
	private final RadioButton[][] fretButtons;
	private final int index;
	
	SaveFingeringListener(Main activity, TextView nameField, Chord original, Spinner rootSpinner,
			Dialog dialog, Spinner firstFretSpinner, RadioButton[][] fretButtons, int index) {
		this.activity = activity;
		this.nameField = nameField;
		this.original = original;
		this.rootSpinner = rootSpinner;
		this.dialog = dialog;
		this.firstFretSpinner = firstFretSpinner;
		this.fretButtons = fretButtons;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
        String name = this.nameField.getText().toString().trim().replace('#', '?');
        if (this.activity.validateChordEdit(this.original, this.rootSpinner.getSelectedItemPosition(), name)) {
        	this.dialog.dismiss();
        	// Spinner position 0 stands for first fret 1.
        	int startFret = this.firstFretSpinner.getSelectedItemPosition() + 1;
            String fullName = this.activity.tones.get(this.rootSpinner.getSelectedItemPosition()) + name;
            int[] frets = new int[6];
            int maxFret = 0;
            for (int i = 0; i < 6; i++) {
            	// Finds the first checked button for string i; if none is checked, j ends at the
            	// row length and the default branch applies.
            	int j = 0;
            	while (j < this.fretButtons[i].length && !this.fretButtons[i][j].isChecked()) j++;
            	switch (j) {
            	case 0: frets[i] = -2; break;
            	case 1: frets[i] = -1; break;
            	case 2: frets[i] = 0; break;
            	// Columns from 3 upward count frets from startFret: with startFret 5, column 3
            	// gives 5 and column 4 gives 6.
            	default: frets[i] = j - 3 + startFret;
            	}
            	// maxFret starts at 0, so the values -2 and -1 never raise it.
            	maxFret = frets[i] > maxFret ? frets[i] : maxFret;
            }
            // Only a warning; the chord is still saved.
            if (maxFret >= 8) {
            	Toast.makeText(this.activity, activity.getString(StringResources.very_high_fret), Toast.LENGTH_LONG).show();
            }
            Chord chord = new Chord(fullName, frets, startFret);
            // index is read only on this editing path.
            if (this.original != null) { // editing existing fingering
            	this.activity.customChords.set(this.index, chord);
            	for (int i = 0; i < this.activity.chords.length; i++) {
            		if (this.activity.chords[i].equals(this.original)) {
            			this.activity.assignChord(i, chord);
            			if (i == this.activity.currentChordIndex) this.activity.selectChord(this.activity.currentChordIndex, true, true);
            		}
            	}
            } else { // adding new fingering
            	this.activity.customChords.add(chord);
            }
            this.activity.sortCustomChords();
            this.activity.saveSettings();
            // The saved chord may have joined the variations of the tone shown or, edited under
            // another root, left them.
            this.activity.refreshVariations();
        }		
	}
}
