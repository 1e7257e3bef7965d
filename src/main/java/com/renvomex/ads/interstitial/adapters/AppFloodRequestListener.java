/*
 * Turns an AppFlood preload result into onAdLoaded on success or into notifyTarget otherwise.
 */
package com.renvomex.ads.interstitial.adapters;

import com.appflood.AppFlood.AFRequestDelegate;

import org.json.JSONException;
import org.json.JSONObject;

class AppFloodRequestListener implements AFRequestDelegate {

	final AppFloodAdapter adapter;
	
	AppFloodRequestListener(AppFloodAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onFinish(JSONObject adinfo) {
		boolean success = false;
		// A missing or unparseable "result" field leaves success false, so the failure path runs.
		try {
			success = adinfo.getBoolean("result");
		} catch (JSONException e) {
			// Ignore
		}
		if (success) {
			adapter.onAdLoaded();
		}
		else {
			adapter.notifyTarget();
		}
	}
}
