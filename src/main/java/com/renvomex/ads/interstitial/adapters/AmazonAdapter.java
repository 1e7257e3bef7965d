/*
 * Amazon interstitial adapter: initAd registers appKey globally with AdRegistration, then creates
 * the ad with an AmazonAdListener that feeds load and dismiss events back to the base class.
 * loadAd and showAd pass straight to the SDK.
 */
package com.renvomex.ads.interstitial.adapters;

import android.app.Activity;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.renvomex.ads.interstitial.InterstitialAdapter;

public class AmazonAdapter extends InterstitialAdapter {

	private InterstitialAd interstitial;
	
	public AmazonAdapter(Activity activity, String appKey) {
		super(activity, appKey);
	}

	@Override
	protected void initAd() {
        AdRegistration.setAppKey(appKey);		
		interstitial = new InterstitialAd(activity);
		interstitial.setListener(new AmazonAdListener(this));
	}

	@Override
	protected void loadAd() {
	    interstitial.loadAd();
	}

	@Override
	protected void showAd() {
	    interstitial.showAd();
	}
	
}
