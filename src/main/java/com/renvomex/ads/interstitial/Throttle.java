/*
 * Rate limiter that lets one acquisition through per configured interval, timed on the
 * elapsed-realtime clock.
 */
package com.renvomex.ads.interstitial;

import android.os.SystemClock;

public class Throttle {

	private int intervalSeconds;
	private long lastShownMillis;
	
	public void setIntervalSeconds(int seconds) {
		intervalSeconds = seconds;
	}
	
	public boolean tryAcquire() {
		long nowMillis = SystemClock.elapsedRealtime();
		boolean acquired = false;
		
		// An interval of 0 lets every call through.
		if (nowMillis - lastShownMillis >= intervalSeconds * 1000) {
			lastShownMillis = nowMillis;
			acquired = true;
		}
		
		return acquired;
	}
}
