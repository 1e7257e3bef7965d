/*
 * Base class for one ad network's interstitial: load() runs initAd only on its first call, then
 * always runs loadAd. requestShow shows a loaded ad at once, or else starts a load and marks the
 * show pending. A subclass's SDK callbacks must reach onAdLoaded and onAdClosed. onAdLoaded shows
 * a pending ad when the throttle allows, and onAdClosed reloads after a close when a show was
 * requested.
 */
package com.renvomex.ads.interstitial;

import android.app.Activity;

import com.renvomex.ads.ChainLink;

public abstract class InterstitialAdapter extends ChainLink implements Interstitial {

	protected Activity activity;
	protected String appKey;
	
	private Throttle throttle;
	private boolean loaded;
	private boolean showRequested;
	private boolean showPending;
	private boolean initialized;
	
	public InterstitialAdapter(Activity activity, String appKey) {
		this.activity = activity;
		this.appKey = appKey;
		throttle = new Throttle();
	}
	
	@Override
	public void setInterval(int seconds) {
		throttle.setIntervalSeconds(seconds);
	}
	
	@Override
	public final void load() {
		if (!initialized) {
			initAd();
			initialized = true;
		}
		loaded = false;		
		loadAd();
	}
	
	@Override
	public final void requestShow(boolean leaveApp) {
		// showRequested holds the leaveApp argument, and onAdClosed reloads only when it was true.
		showRequested = leaveApp;
		if (loaded) {
			showAd();
		}
		else {
			load();
			showPending = true;
		}		
	}
	
	@Override
	public void clearPending() {
		showPending = false;
	}
	
	@Override
	public boolean isPending() {
		return showPending;
	}
	
	@Override
	public boolean isShowRequested() {
		return showRequested;
	}	
	
	public final void onAdLoaded() {
		loaded = true;
		if (showPending) {
			showPending = false;
			if (throttle.tryAcquire()) {				
				showAd();
			}		
		}
	}
	
	public final void onAdClosed() {
		loaded = false;
		if (showRequested) {
			showRequested = false;
			load();
		}
	}
	
	protected abstract void initAd();
	protected abstract void loadAd();
	protected abstract void showAd();
}
