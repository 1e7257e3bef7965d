/*
 * Relays Amazon ad events to AmazonAdapter: a loaded ad goes to onAdLoaded and a dismissed ad goes
 * to onAdClosed.
 */
package com.renvomex.ads.interstitial.adapters;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdError.ErrorCode;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.DefaultAdListener;

class AmazonAdListener extends DefaultAdListener {

	final AmazonAdapter adapter;
	
	AmazonAdListener(AmazonAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onAdLoaded(Ad ad, AdProperties adProperties) {
		adapter.onAdLoaded();
	}
	
	@Override
	public void onAdDismissed(Ad ad) {
		adapter.onAdClosed();
	}
	
	@Override
	public void onAdFailedToLoad(Ad ad, AdError error) {
		// Only failures other than a network error or a network timeout call notifyTarget, and
		// those two are dropped.
		if (error.getCode() != ErrorCode.NETWORK_ERROR && error.getCode() != ErrorCode.NETWORK_TIMEOUT) {
			adapter.notifyTarget();
		}
	}
}
