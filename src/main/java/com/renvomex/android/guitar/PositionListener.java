package com.renvomex.android.guitar;

/**
 * Notifies when an item moves between indices or is removed at one.
 */
interface PositionListener {
	public void move(int from, int to);
	public void remove(int position);
}
