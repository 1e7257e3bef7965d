/*
 * Forwards Google ad events to the adapter: load and close go to its callbacks, and load failures
 * other than network errors go to notifyTarget.
 */
package com.renvomex.ads.interstitial.adapters;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdMobListener extends AdListener {

	final AdMobAdapter adapter;
	
	AdMobListener(AdMobAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onAdLoaded() {
		adapter.onAdLoaded();
	}
	
	@Override
	public void onAdClosed() {
		adapter.onAdClosed();
	}
	
	@Override
	public void onAdFailedToLoad(int error) {
		// network errors do not move on to the next link
		if (error != AdRequest.ERROR_CODE_NETWORK_ERROR) {
			adapter.notifyTarget();
		}
	}
}
