/*
 * Millennial banner on the timed refresh cycle. The SDK is initialized in the constructor, and
 * createView configures the view with the code as its APID, a request object and the SDK's default
 * ad id. It then sizes the view to the widest of three fixed banners that fits the screen.
 * loadBanner asks the view for an ad, and MillennialListener reports back.
 */
package com.renvomex.ads.banner.network;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.renvomex.ads.DisplayUtils;
import com.renvomex.ads.banner.TimedBannerAdapter;

public class MillennialBannerAdapter extends TimedBannerAdapter {
    private MMAdView               mmAdView;

    public MillennialBannerAdapter(Activity base, String adUnitId) {
        super(base, adUnitId);
        MMSDK.initialize(base);
    }

    @Override
    public View createView(ViewGroup parent) {
        mmAdView = new MMAdView(activity);

        // the APID is the unique ID for your app
        mmAdView.setApid(adUnitId);

        MMRequest request = new MMRequest();
        mmAdView.setMMRequest(request);

        // Sets the id of the ad
        mmAdView.setId(MMSDK.getDefaultAdId());

        // Picks the largest banner size that fits the screen width
        int width = 728;
        // Worked example at density 2.0 on a 1080-pixel-wide screen: 728 dp needs 1456 pixels and
        // does not fit, 480 dp needs 960 and does, giving 480x60 dp.
        int height = 50;

        if (fitsScreenWidth(728)) {
            height = 90;
        } else if (fitsScreenWidth(480)) {
            width = 480;
            height = 60;
        } else {
            width = 320;
        }

        // Sizes are in dp, the layout params need pixels
        float density = DisplayUtils.getDensity(activity);
        // ceil rounds fractional products up, so 50 dp at density 1.33 gives 66.5 and becomes 67
        // pixels.
        addToContainerSized(mmAdView, parent, (int)Math.ceil(width * density), (int)Math.ceil(height * density));
        return mmAdView;
    }

    private boolean fitsScreenWidth(int width) {
        // The cast drops the fraction before the comparison.
        int pxWidth = (int)(width * DisplayUtils.getDensity(activity));
        return (DisplayUtils.getWidthPixels(activity) >= pxWidth);
    }

    @Override
    public void setVisible(boolean visible) {
        mmAdView.setVisibility(visible
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    protected void attachListener() {
        mmAdView.setListener(new MillennialListener(this));
    }

    @Override
    protected void detachListener() {
        mmAdView.setListener(null);
    }

    @Override
    protected void loadBanner() {
        mmAdView.getAd();
    }
}
