/*
 * Describes one purchasable pack by its purchase key, its name and buy-view resources, and its
 * members' name resources. isAvailable compares the current time with an expiry that the
 * constructor moves later by changing the caller's calendar in place.
 */
package com.renvomex.android.guitar;

import java.util.Calendar;
import java.util.GregorianCalendar;

class Pack {
	
	String key;
	int nameRes;
	int buyRes;
	int[] instrumentIds;	
	Calendar expiry;
	
	Pack(String key, int nameRes, int buyRes, int[] instrumentIds, Calendar expiry) {
		this.key = key;
		this.nameRes = nameRes;
		this.buyRes = buyRes;
		this.instrumentIds = instrumentIds;
		this.expiry = expiry;
		
		this.expiry.add(Calendar.DATE, 45); // 45 days after the given date
	}

	public boolean isAvailable() {
		return GregorianCalendar.getInstance().before(expiry);
	}
}
