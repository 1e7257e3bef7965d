/*
 * Millennial Media interstitial adapter: the constructor initializes the SDK, while initAd builds
 * the ad with appKey as its apid, a MillennialListener and a fresh MMRequest.
 */
package com.renvomex.ads.interstitial.adapters;

import android.app.Activity;

import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.renvomex.ads.interstitial.InterstitialAdapter;

public class MillennialAdapter extends InterstitialAdapter {

	private MMInterstitial interstitial;
	
	public MillennialAdapter(Activity activity, String appKey) {
		super(activity, appKey);
		MMSDK.initialize(activity);
	}

	@Override
	protected void initAd() {	    		
		interstitial = new MMInterstitial(activity);
		interstitial.setApid(appKey);
		interstitial.setListener(new MillennialListener(this));
		interstitial.setMMRequest(new MMRequest());
	}

	@Override
	protected void loadAd() {	    
	    // An ad that is already available is reported at once through onAdLoaded rather than
	    // fetched again.
	    if (!interstitial.isAdAvailable()) {
	    	interstitial.fetch();
	    }
	    else {
	    	onAdLoaded();
	    }
	}

	@Override
	protected void showAd() {
		interstitial.display();
	}
}
