/*
 * Google Mobile Ads interstitial adapter: initAd builds the ad with appKey as its ad unit id and
 * routes its events through AdMobListener.
 */
package com.renvomex.ads.interstitial.adapters;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;
import com.renvomex.ads.AdRequestBuilder;
import com.renvomex.ads.interstitial.InterstitialAdapter;

public class AdMobAdapter extends InterstitialAdapter {

	private InterstitialAd interstitial;
	
	public AdMobAdapter(Activity activity, String appKey) {
		super(activity, appKey);
	}

	@Override
	protected void initAd() {
	    interstitial = new InterstitialAd(activity);
	    interstitial.setAdUnitId(appKey);	  
	    interstitial.setAdListener(new AdMobListener(this));
	}

	@Override
	protected void loadAd() {	    
	    // An ad that is already loaded is reported at once through onAdLoaded instead of being
	    // requested again.
	    if (!interstitial.isLoaded()) {
		    interstitial.loadAd(AdRequestBuilder.build(activity));
	    }
	    else {
	    	onAdLoaded();
	    }	    
	}

	@Override
	protected void showAd() {
	    interstitial.show();		
	}	
}
