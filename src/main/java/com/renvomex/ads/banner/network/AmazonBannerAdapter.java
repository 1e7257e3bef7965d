/*
 * Amazon banner on the timed refresh cycle: createView registers the code as the app key and adds
 * an AdLayout, the timer calls loadBanner with one reused targeting options object, and
 * AmazonListener feeds results back.
 */
package com.renvomex.ads.banner.network;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.renvomex.ads.banner.TimedBannerAdapter;

public class AmazonBannerAdapter extends TimedBannerAdapter {
    private AdLayout               adLayout;
    private AdTargetingOptions     targetingOptions = new AdTargetingOptions();

    public AmazonBannerAdapter(Activity base, String adUnitId) {
        super(base, adUnitId);
    }

    @Override
    public View createView(ViewGroup parent) {
        // setAppKey is a static call, so the key is set for the whole app rather than for this
        // layout alone.
        AdRegistration.setAppKey(adUnitId);
        adLayout = new AdLayout(activity);

        addToContainer(adLayout, parent);
        return adLayout;
    }

    @Override
    public void setVisible(boolean visible) {
        adLayout.setVisibility(visible
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void destroy() {
        // Stopping the timer first keeps a pending tick from calling loadAd on a destroyed layout.
        super.destroy();
        adLayout.destroy();
    }

    @Override
    protected void attachListener() {
        adLayout.setListener(new AmazonListener(this));
    }

    @Override
    protected void detachListener() {
        adLayout.setListener(null);
    }

    @Override
    protected void loadBanner() {
        adLayout.loadAd(targetingOptions);
    }
}
