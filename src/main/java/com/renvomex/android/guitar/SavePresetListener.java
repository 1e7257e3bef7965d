/*
 * Saves the current arrangement of chord slots as a named preset. Once validatePresetName accepts
 * the trimmed name, each slot's chord name is copied into a new ChordPreset. The preset is added
 * to chordPresets, the list is sorted, settings are saved and a short toast confirms it.
 */
package com.renvomex.android.guitar;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Occurs when a user-defined preset is saved.
 */
class SavePresetListener implements View.OnClickListener {
	
	final Main activity;
	
    private final TextView nameField;
    private final Dialog dialog;
    
    SavePresetListener(Main activity, TextView nameField, Dialog dialog) {
    	this.activity = activity;
    	this.nameField = nameField;
    	this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		String name = this.nameField.getText().toString().trim().replace("\u2014", "?");
	    if (this.activity.validatePresetName(name)) {
	        this.dialog.dismiss();
	        // The preset keeps names only, one per slot in slot order, not Chord objects.
	        String[] names = new String[this.activity.chords.length];
	        for (int i = 0; i < names.length; i++) names[i] = this.activity.chords[i].getName();
	        ChordPreset p = new ChordPreset(name, names);
	        this.activity.chordPresets.add(p);
	        this.activity.sortPresets();
	        this.activity.saveSettings();
	        Toast.makeText(this.activity, StringResources.saved, Toast.LENGTH_SHORT).show();
	    }
	}
}
