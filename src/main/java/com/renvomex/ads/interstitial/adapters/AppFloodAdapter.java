/*
 * AppFlood adapter using the SDK's static API, so it keeps no ad object. Preload results arrive on
 * AppFloodRequestListener and closes arrive on AppFloodEventListener.
 */
package com.renvomex.ads.interstitial.adapters;

import android.app.Activity;

import com.appflood.AppFlood;
import com.renvomex.ads.interstitial.InterstitialAdapter;

public class AppFloodAdapter extends InterstitialAdapter {
		
	public AppFloodAdapter(Activity activity, String appKey) {
		super(activity, appKey);
	}
	
	@Override
	protected void initAd(){	
		// appKey must hold two comma-separated values, and with no comma keys[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] keys = appKey.split(",");
		AppFlood.initialize(activity, keys[0], keys[1], 4);
		AppFlood.setEventDelegate(new AppFloodEventListener(this));
	}

	@Override
	protected void loadAd() {
		AppFlood.preload(4, new AppFloodRequestListener(this));	 			
	}

	@Override
	protected void showAd() {
		AppFlood.showFullScreen(activity);		
	}	
}
