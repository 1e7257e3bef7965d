/*
 * Shared base for single-network banner adapters: it keeps the activity and the unit ID from the
 * chain entry, and adds ad views centered in a container at either wrap-content size or an
 * explicit size. The finish signal comes from ChainLink.
 */
package com.renvomex.ads.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvomex.ads.ChainLink;

public abstract class BannerAdapterBase extends ChainLink implements BannerAdapter {
    protected Activity activity;
    protected String adUnitId;

    public BannerAdapterBase(Activity base, String adUnitId) {
        activity = base;
        this.adUnitId = adUnitId;
    }

    protected void addToContainer(View adView, ViewGroup container) {
        container.addView(adView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    /**
     * Width and height go straight into the layout params, so callers convert dp to pixels first.
     */
    protected void addToContainerSized(View adView, ViewGroup container, int width, int height) {
        container.addView(adView, new FrameLayout.LayoutParams(
                width,
                height,
                Gravity.CENTER));
    }

    @Override
    public void destroy() {
        // The subclass may do additional things before or after calling super()
    }
}
