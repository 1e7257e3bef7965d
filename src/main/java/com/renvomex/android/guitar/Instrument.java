/*
 * Plain record of an instrument's name, icon and background resources and its pack, null when
 * outside any pack.
 */
package com.renvomex.android.guitar;

class Instrument {
	
	int nameRes;
	int iconRes;
	int backgroundRes;
	Pack pack;
	
	Instrument(int nameRes, int iconRes, int backgroundRes, Pack pack) {
		this.nameRes = nameRes;
		this.iconRes = iconRes;
		this.backgroundRes = backgroundRes;
		this.pack = pack;
	}
}
