/*
 * Passes AppFlood's close event to the adapter's onAdClosed, while click and finish events have
 * empty handlers.
 */
package com.renvomex.ads.interstitial.adapters;

import com.appflood.AppFlood.AFEventDelegate;

import org.json.JSONObject;

class AppFloodEventListener implements AFEventDelegate {

	final AppFloodAdapter adapter;
	
	AppFloodEventListener(AppFloodAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(JSONObject adinfo) {
		// Do nothing
	}

	/**
	 * A close resets loaded and can trigger a reload in the base class.
	 */
	@Override
	public void onClose(JSONObject adinfo) {
		adapter.onAdClosed();		
	}

	@Override
	public void onFinish(boolean result, int type) {
		// Do nothing
	}	
}
