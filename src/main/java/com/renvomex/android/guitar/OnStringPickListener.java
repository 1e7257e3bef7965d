/*
 * Callback interface that a string view reports to. Implementers receive the string's index on a
 * pick and on a fret change.
 */
package com.renvomex.android.guitar;

/**
 * Told when a string is picked, with the pick's side (0 or 1), and when a free string's fret
 * changes under a finger.
 */
interface OnStringPickListener {
	public void onStringPicked(int string, int side);
	public void onFretChanged(int string);
}
