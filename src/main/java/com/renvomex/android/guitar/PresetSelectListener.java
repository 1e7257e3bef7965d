/*
 * Clicking a preset loads its chord names into slots 0, 1, ... of the activity in order, selects
 * slot 0 and closes the dialog; position indexes main.chordPresets.
 */
package com.renvomex.android.guitar;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class PresetSelectListener implements AdapterView.OnItemClickListener {
	final Main main;
	private final Dialog dialog;
	
	PresetSelectListener(Main activity, Dialog d) {
		main = activity;
		dialog = d;
	}
	
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		String[] chordNames = main.chordPresets.get(position).getChords();
		for (int j=0; j < chordNames.length; j++) {
			main.setChordByName(j, chordNames[j]);
		}
		main.selectChord(0, true, true);
		dialog.dismiss();
	}
}
