/*
 * A named list of chord names stored in SharedPreferences as one "###"-joined string, where names
 * beginning with an em dash act as headers that sort ahead of every other preset.
 */
package com.renvomex.android.guitar;

import android.content.SharedPreferences;

public class ChordPreset implements Comparable<Object> {
	private String name;
	private String[] chords;
	
	@Override
	public int compareTo(Object p) {
		return compareByName((ChordPreset)p);
	}
	
	public static ChordPreset load(SharedPreferences settings, int index) {
		String name = settings.getString("chordPreset"+index+"Name", "Preset");
		String chordsString = settings.getString("chordPreset"+index+"Chords", "");
		// An absent key yields "", which splits into one empty name; a chord name containing "###"
		// would come back as several names.
		String[] chords = chordsString.split("###");
		return new ChordPreset(name, chords);
	}
	
	public void save(SharedPreferences.Editor editor, int index) {
		editor.putString("chordPreset"+index+"Name", name);
		String values = "";
		for (int j=0; j < chords.length; j++) {
			if (j > 0) values += "###";
			values += chords[j];
		}
		editor.putString("chordPreset"+index+"Chords", values);
	}
	
	public ChordPreset(String name, String[] chords) {
		this.name = name;
		this.chords = chords.clone();
	}
	
	public String getName() { return name; }
	/**
	 * Returns the stored array itself, while the constructor stores a copy.
	 */
	public String[] getChords() { return chords; }
	
	public boolean isHeader() {
		return name.startsWith("—");
	}

	@Override
	public String toString() {
		return name;
	}
	
	@Override
	public boolean equals(Object c) {
		if (!(c instanceof ChordPreset)) return false;
		return name.equalsIgnoreCase(((ChordPreset)c).name);
	}
	
	public int compareByName(ChordPreset p) {
		// Headers compare equal to each other and below every normal preset; normal names compare
		// ignoring case, as equals does.
		if (name.startsWith("—")) {
			if (p.name.startsWith("—")) return 0;
			else return -1;
		}
		else if (p.name.startsWith("—")) return 1;
		else  return name.compareToIgnoreCase(p.name);
	}
}
