/*
 * Wraps an AdMob smart banner as a chain link. Unlike the timed adapters it runs no timer: start
 * sends one request, pause and resume pass straight through to the AdView, and the only finish
 * signal is AdMobListener reporting a failed load. The listener is removed while paused, so
 * failures then do not advance the chain.
 */
package com.renvomex.ads.banner.network;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renvomex.ads.AdRequestBuilder;
import com.renvomex.ads.DisplayUtils;
import com.renvomex.ads.banner.BannerAdapterBase;

public class AdMobBannerAdapter extends BannerAdapterBase {
    private AdView adView;

    public AdMobBannerAdapter(Activity base, String adUnitId) {
        super(base, adUnitId);
    }

    @Override
    public View createView(ViewGroup parent) {
        adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adUnitId);

        addToContainer(adView, parent);
        return adView;
    }

    @Override
    public void setVisible(boolean visible) {
        adView.setVisibility(visible
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void start() {
        // When the WebView check fails, no request is made and no listener is attached.
        if (!DisplayUtils.isWebViewUnavailable(activity)) {
            attachListener();
            adView.loadAd(AdRequestBuilder.build(activity));
        }
    }

    private void attachListener() {
        adView.setAdListener(new AdMobListener(this));
    }

    @Override
    public void pause() {
        adView.pause();
        adView.setAdListener(null);
    }

    @Override
    public void resume() {
        attachListener();
        adView.resume();
    }

    @Override
    public void destroy() {
        adView.destroy();
    }
}
