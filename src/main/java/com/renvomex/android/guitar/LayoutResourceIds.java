/*
 * Holds the app's layout ids as constants copied from R.layout, one field per layout of the same
 * name. A renamed layout breaks this class at compile time.
 */
package com.renvomex.android.guitar;

/**
 * Layout ids, read from the generated R.
 */
public final class LayoutResourceIds
{
	public static final int custom_chord = R.layout.custom_chord;
	public static final int instrument = R.layout.instrument;
	public static final int instrument_item = R.layout.instrument_item;
	public static final int main = R.layout.main;
	public static final int metro = R.layout.metro;
	public static final int preset_name = R.layout.preset_name;
	public static final int settings = R.layout.settings;
	public static final int tuner = R.layout.tuner;
}
