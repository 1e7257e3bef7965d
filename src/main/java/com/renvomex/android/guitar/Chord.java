/*
 * Models a guitar chord as a name, six fret values (-1 muted, -2 unknown, 0 open) and a base fret
 * for drawing. Chords persist to SharedPreferences under keys built from a slot index; equality
 * and hashing use only the name, while ordering uses the root's position in the tones array.
 */
package com.renvomex.android.guitar;

import android.content.SharedPreferences;

import java.util.Arrays;

class Chord implements Comparable<Object> {
	public static int maxFret = 13;
	
	private String name;
	private int[] frets;
	private int baseFret;
	/**
	 * Read once when the class initialises, from app resources; the binary searches in
	 * compareByPitch rely on this array being sorted.
	 */
	private static String[] tones = MyApp.getAppContext().getResources().getStringArray(ArrayResourceIds.tones);

	@Override
	public int compareTo(Object c) {
		return compareByPitch((Chord)c);
	}
	
	public static Chord load(SharedPreferences settings, int index) {
		String name = settings.getString("customChord"+index+"Name", "C*");
		String frets = settings.getString("customChord"+index+"Frets", "000000");
		int baseFret = settings.getInt("customChord"+index+"BaseFret", -1);
		int[] fArray = new int[6];
		for (int j=0; j < 6; j++) {
			// Digits map back by subtracting '0', so frets above 9 round-trip through characters
			// past '9': 12 is stored as '<' and read back as 12.
			if (frets.charAt(j) == 'X') fArray[j] = -1;
			else if (frets.charAt(j) == '?') fArray[j] = -2;
			else fArray[j] = (frets.charAt(j)-'0');
		}
		return new Chord(name, fArray, baseFret);
	}
	
	public void save(SharedPreferences.Editor editor, int index) {
		editor.putString("customChord"+index+"Name", name);
		String f = "";
		for (int j=0; j < 6; j++) {
			if (frets[j] == -1) f += "X";
			else if (frets[j] == -2) f += "?";
			else f += (char)(frets[j]+'0');
		}
		editor.putString("customChord"+index+"Frets", f);
		editor.putInt("customChord"+index+"BaseFret", baseFret);
	}
	
	/**
	 * Keeps the first character, plus a following '#': "C#m7" gives "C#", "Am" gives "A", "E"
	 * stays "E".
	 */
	public static String rootOf(String name) {
		if (name.length() != 1)
		{
			if (name.charAt(1) == '#') name = name.substring(0,2);
			else name = name.substring(0,1);
		}
		return name;
	}
	
	public Chord(String name, int[] frets) {
		this.name = name;
		this.frets = frets.clone();
		baseFret = computeBaseFret();
	}
	
	public Chord(String name, int[] frets, int baseFret) {
		this.name = name;
		this.frets = frets.clone();
		if (baseFret == -1) this.baseFret = computeBaseFret();
		else this.baseFret = baseFret;
	}
	
	public String getName() { return name; }
	public int[] getFrets() { return frets.clone(); }
	public int getBaseFret() { return baseFret; }
	public String getRoot() { return rootOf(name); }
	
	/**
	 * A bare root reads as major: "C" and "C#" give "M", "C#m7" gives "m7", "Am" gives "m".
	 */
	public String getSuffix() {
		int length = name.length();
		if (length == 1) return "M";
		else if (name.charAt(1) == '#') {
			if (length == 2) return name.substring(2)+"M";
			else return name.substring(2);
		}
		else return name.substring(1);
	}
	
	private int computeBaseFret() {
		int min = Integer.MAX_VALUE;
		int max = 1;
		for (int j=0; j < frets.length; j++) {
			if (frets[j] == -1 || frets[j] == -2 || frets[j] == 0) continue;
			if (frets[j] < min) min = frets[j];
			if (frets[j] > max) max = frets[j];
		}
		// Only pressed frets count; with none pressed, or a span from 2 to 4, the diagram starts
		// at fret 1: {-1,-1,7,7,7,5} gives 5, {3,2,0,0,0,3} gives 1.
		if (min == Integer.MAX_VALUE || (min == 2 && max <= 4)) return 1;
		else if (min > maxFret) return maxFret;
		else return min;
	}

	@Override
	public String toString()
	{
		return name;
	}
	
	@Override
	public boolean equals(Object c)
	{
		if (!(c instanceof Chord)) return false;
		return name.equals(((Chord)c).name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}
	
	public int compareByPitch(Chord c) {
		// This root's index minus the other's, so lower roots sort first. Roots at the same
		// position fall back to string order.
		int i = Arrays.binarySearch(tones, getRoot()) - Arrays.binarySearch(tones, c.getRoot());
		if (i == 0) return getRoot().compareTo(c.getRoot());
		return i;
	}
}
