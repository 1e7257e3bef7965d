package com.renvomex.ads.interstitial;

import android.app.Activity;

import com.renvomex.ads.AdResourceIds;
import com.renvomex.ads.AdsChain;
import com.renvomex.ads.Chainable;

public class InterstitialChain extends AdsChain implements Interstitial {

	/**
	 * Bit 1 carries a load, bit 2 a pending show, and bit 4 that show's leaveApp. onLinkStarted
	 * replays them.
	 */
	private int pendingFlags;
	private Throttle throttle = new Throttle();
	
	public InterstitialChain(Activity mainActivity) {
		super(mainActivity);
		advance();
	}
	
	@Override
	protected int getChainResId() {
		return AdResourceIds.interstitial_ads_chain;
	}
	
	@Override 
	protected Chainable createLink(String adapter, String appKey, Activity activity) {
		return createInterstitial(adapter, appKey, activity);
	}
	
	protected Interstitial createInterstitial(String adapter, String appKey, Activity activity) {
		return InterstitialAdapterFactory.create(adapter, appKey, activity);
				
	}
	
	@Override
	protected void onLinkAttached() {
		// An attached link replays the carried flags the same way a started one does.
		onLinkStarted();
	}
	
	@Override
	protected void onLinkStarted() {
		int flags = pendingFlags;
		// Cleared before replaying, because load and requestShow can set flags again while no link
		// is current.
		pendingFlags = 0;
				
		if ((flags & 1) != 0) {
			load();
		}
		if ((flags & 2) != 0) {
			boolean leaveApp = ((flags & 4) != 0);
			((Interstitial)currentLink).requestShow(leaveApp);
		}			
	}

	@Override
	protected int getCycleDelaySeconds() {
		// cycle faster if show is pending
		if ((pendingFlags & 2) != 0) {
			return 0;
		}
		return 5;
	}

	@Override
	protected int getIdleDelaySeconds() {
		if ((pendingFlags & 2) != 0) {
			return 0;
		}
		return 0;
	}
	
	@Override
	public void onFinished() {
		if (currentLink != null) {
			// carry a load request on to the next link
			pendingFlags = 1;
			// if showing is pending in the ad, carry on to the next
			if (((Interstitial)currentLink).isPending()) {
				pendingFlags |= 2;
				// if leaveApp is set for pending show, carry that too
				if (((Interstitial)currentLink).isShowRequested()) {
					pendingFlags |= 4;
				}
				// the show moves on, so the finished link keeps none
				((Interstitial)currentLink).clearPending();
			}
		}
		else {
			// With no current link, any pending show bits stay and a load is added.
			pendingFlags |= 1;
		}
		super.onFinished();
	}
	
	@Override 
	public void setInterval(int seconds) {
		throttle.setIntervalSeconds(seconds);
	}
	
	@Override
	public void load() {
		if (currentLink != null) {
			((Interstitial)currentLink).load();
		}
	}
	
	@Override
	public void requestShow(boolean leaveApp) {
		if (currentLink != null) {
			// This throttle limits shows across all links. A refused request is dropped rather
			// than kept pending.
			if (throttle.tryAcquire()) {
				((Interstitial)currentLink).requestShow(leaveApp);
			}
		}
		else if (throttle.tryAcquire()) {
			// With no link yet, a show the throttle lets through is recorded for onLinkStarted to
			// hand to the next link.
			pendingFlags |= 2;
			if (leaveApp) {
				pendingFlags |= 4;
			}
		}
	}
	
	@Override
	public void clearPending() {
		// ~6 clears bits 2 and 4 and keeps only a carried load.
		pendingFlags = pendingFlags & ~6;
		if (currentLink != null) {
			((Interstitial)currentLink).clearPending();
		}		
	}
	
	@Override
	public boolean isPending() {
		if (currentLink != null) {
			return ((Interstitial)currentLink).isPending();
		}
		else {
			return (pendingFlags & 2) != 0;
		}
	}
	
	@Override
	public boolean isShowRequested() {
		if (currentLink != null) {
			return ((Interstitial)currentLink).isShowRequested();
		}
		else {
			return (pendingFlags & 4) != 0;
		}
	}
}
