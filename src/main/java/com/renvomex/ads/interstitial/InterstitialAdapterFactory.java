/*
 * Maps a configured adapter name to the matching ad-network adapter, passing the app key and
 * activity through.
 */
package com.renvomex.ads.interstitial;

import android.app.Activity;

import com.renvomex.ads.interstitial.adapters.AdMobAdapter;
import com.renvomex.ads.interstitial.adapters.AmazonAdapter;
import com.renvomex.ads.interstitial.adapters.AppFloodAdapter;
import com.renvomex.ads.interstitial.adapters.MillennialAdapter;

public class InterstitialAdapterFactory {
	
	public static Interstitial create(String adapter, String appKey, Activity activity) {
		InterstitialAdapter ad;
		
		// Names match exactly and case-sensitively, and an unknown name throws rather than
		// returning null. A null name throws NullPointerException from equals.
		if (adapter.equals("ADMOB")) {
			ad = new AdMobAdapter(activity, appKey);		
		}		
		else if (adapter.equals("AMAZON")) {
			ad = new AmazonAdapter(activity, appKey);
		}
		else if (adapter.equals("APPFLOOD")) {
			ad = new AppFloodAdapter(activity, appKey);
		}
		else if (adapter.equals("MMEDIA")) {
			ad = new MillennialAdapter(activity, appKey);
		}
		else {
			throw new RuntimeException("Interstitial ads adapter '" + adapter + "' not implemented");
		}
		
		return ad;		
	}
}
