/*
 * Confirmation handler for deleting a custom chord. It is built with the long-click listener,
 * which leads to the activity, plus the list position and the chord. On confirm it removes the
 * chord through the activity's adapter, resets every slot that held the chord, rebuilds the
 * variations and saves.
 */
package com.renvomex.android.guitar;

import android.content.DialogInterface;

class DeleteChordListener implements DialogInterface.OnClickListener {
	final ChordLongClickListener owner;
	private final int position;
	/**
	 * The chord given at construction is the one matched against the slots. The list entry that is
	 * removed is the one looked up by position.
	 */
	private final Chord chord;
	
	DeleteChordListener(ChordLongClickListener listener, int position, Chord c) {
		this.owner = listener;
		this.position = position;
		chord = c;
	}
	
	/**
	 * The item removed is fetched by position when the user confirms. Every slot holding the
	 * deleted chord falls back to its bare root, and the current slot is reselected. The variations
	 * of the tone shown are rebuilt, keeping the selected one by name. Settings are saved last.
	 */
	public void onClick(DialogInterface dialog, int whichButton) {
		owner.main.customChordAdapter.remove(owner.main.customChords.get(position));
		// Each slot is tested with equals, so a slot counts as holding the chord whenever
		// Chord.equals says so.
		for (int j=0; j < owner.main.chords.length; j++) {
			if (owner.main.chords[j].equals(chord)) {
				owner.main.setChordByName(j, chord.getRoot());
				// Only the current slot is reselected. Other matching slots just take their bare
				// root.
				if (j == owner.main.currentChordIndex) owner.main.selectChord(owner.main.currentChordIndex, true, true);
			}
		}
		owner.main.refreshVariations();
		owner.main.saveSettings();
	}
}
