/*
 * Maps Millennial request and overlay events onto the adapter: completion goes to onAdLoaded,
 * close goes to onAdClosed, and failures are split by error code.
 */
package com.renvomex.ads.interstitial.adapters;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.RequestListener.RequestListenerImpl;

class MillennialListener extends RequestListenerImpl {

	final MillennialAdapter adapter;
	
	MillennialListener(MillennialAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void requestCompleted(MMAd mmAd) {			
		adapter.onAdLoaded();
	}
	
	@Override
	public void MMAdOverlayClosed(MMAd mmAd) {
		adapter.onAdClosed();
	}
	
	@Override
	public void requestFailed(MMAd mmAd, MMException e) {
		// Code 17 counts as a loaded ad, codes 10 and 11 are dropped, and any other code calls
		// notifyTarget.
		if (e.getCode() == 17) {
			adapter.onAdLoaded();
		}
		else if (e.getCode() != 11 && e.getCode() != 10) { 
			adapter.notifyTarget();
		}	
	}

	// Ignore the other events
}
