/*
 * Shows a sequence of banner networks in one FrameLayout and presents the whole chain as a single
 * BannerAdapter. createView must run before start, because attached links build their views inside
 * the container and destroy uses it too. The started flag mirrors the host's pause and resume, and
 * adShown records whether the current link was ever started. When a link finishes, the old height
 * is held for up to 25 seconds and the next link follows after 15 seconds.
 */
package com.renvomex.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvomex.ads.AdResourceIds;
import com.renvomex.ads.AdsChain;
import com.renvomex.ads.Chainable;

public class BannerChain extends AdsChain implements BannerAdapter {
    private boolean started;
    private boolean adShown;
    private Handler timeoutHandler;
    FrameLayout container;


    @Override
    protected Chainable createLink(String name, String codeName, Activity base) {
        return createAdapter(name, codeName, base);
    }

    public BannerChain(Activity base) {
        super(base);
        timeoutHandler = new Handler();
    }

    @Override
    protected int getChainResId() {
        return AdResourceIds.banner_ads_chain;
    }

    @Override
    public View createView(ViewGroup parent) {
        container = new FrameLayout(activity);

        parent.addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        return container;
    }

    @Override
    public void setVisible(boolean visible) {
        container.setVisibility(visible
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void start() {
        started = true;
        advance();
    }

    @Override
    public void pause() {
        // Pausing with no current link, for example during the 15-second gap, only clears started;
        // a link attached afterwards stays unstarted until resume.
        if (started) {
            started = false;

            if (currentLink != null) {
                ((BannerAdapter)currentLink).pause();
            }
        }
    }

    @Override
    public void resume() {
        if (!started) {
            started = true;

            if (currentLink != null) {
                // A false adShown means the link was attached while paused and never loaded, so it
                // needs start rather than resume.
                if (adShown) {
                    ((BannerAdapter)currentLink).resume();
                } else {
                    ((BannerAdapter)currentLink).start();
                    adShown = true;
                }
            }
        }
    }

    @Override
    public void destroy() {
        // Dropping the pending height reset keeps a posted task from touching the container after
        // teardown.
        timeoutHandler.removeCallbacksAndMessages(null);
        // A retry still pending would advance the chain and start a destroyed link.
        handler.removeCallbacksAndMessages(null);
        container.setMinimumHeight(0);

        // chainList is null when the resource array is empty; otherwise every link created so far
        // is destroyed, not only the current one.
        if (chainList != null) {
            for (Object o : chainList) {
                ((BannerAdapter)o).destroy();
            }
        }
    }

    protected BannerAdapter createAdapter(String name, String codeName, Activity base) {
        return BannerAdapterFactory.create(name, codeName, base);
    }

    @Override
    protected void onLinkAttached() {
        ((BannerAdapter)currentLink).createView(container);

        if (started) {
            ((BannerAdapter)currentLink).start();
            adShown = true;
        } else {
            adShown = false;
        }
    }

    @Override
    protected void onLinkStarted() {
        // A reused link already has its view in the container from when it was attached, so only
        // visibility and resume are needed.
        adShown = true;
        ((BannerAdapter)currentLink).setVisible(true);

        if (started) {
            ((BannerAdapter)currentLink).resume();
        }
    }

    @Override
    protected void onLinkStopped() {
        // Keep the current height while switching to the next link; the minimum
        //  height is reset after 25 seconds
        container.setMinimumHeight(container.getHeight());
        // Cancelling the earlier reset first makes each stop restart the full 25-second hold, so
        // an older timer cannot clear the height early.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(new BannerChainTimeoutTask(this), 25 * 1000);

        ((BannerAdapter)currentLink).pause();
        ((BannerAdapter)currentLink).setVisible(false);
    }

    @Override
    protected int getIdleDelaySeconds() {
        return 0;               // We've run out of ads, retry immediately
    }

    @Override
    protected int getCycleDelaySeconds() {
        // delay before moving on once a link has finished
        return 15;
    }
}
