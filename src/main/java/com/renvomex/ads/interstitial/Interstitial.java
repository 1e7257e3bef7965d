/*
 * Contract for a chainable interstitial ad source that can be loaded, throttled and shown.
 */
package com.renvomex.ads.interstitial;

import com.renvomex.ads.Chainable;

public interface Interstitial extends Chainable {

	void setInterval(int seconds);
	
	void load();
	void requestShow(boolean leaveApp);
	void clearPending();
	boolean isPending();
	boolean isShowRequested();	
}
