/*
 * Base for networks whose banners are reloaded here on a 30-second timer. start and resume begin
 * the timer, pause and destroy stop it, and the running flag makes repeated calls harmless.
 * Listeners call requestRefresh after a successful load; a tick that finds no request since the
 * last load tells the chain this link is finished.
 */
package com.renvomex.ads.banner;

import android.app.Activity;
import android.os.Handler;

import com.renvomex.ads.DisplayUtils;

public abstract class TimedBannerAdapter extends BannerAdapterBase {
    final int refreshInterval = 30;  // Seconds
    private Runnable  refreshTask;
    Handler   handler;

         boolean skipFirstRefresh;
         boolean refreshRequested;
    private boolean running;

    public TimedBannerAdapter(Activity base, String adUnitId) {
        super(base, adUnitId);
    }

    @Override
    public void start() {
        startRefreshing();
    }

    @Override
    public void pause() {
        stopRefreshing();
    }

    @Override
    public void resume() {
        startRefreshing();
    }

    @Override
    public void destroy() {
        stopRefreshing();
    }

    public void requestRefresh() {
        refreshRequested = true;
    }

    private void startRefreshing() {
        // When the WebView check fails, no listener is attached and nothing is scheduled.
        if (!DisplayUtils.isWebViewUnavailable(activity) && !running) {
            attachListener();

            // The first tick runs at once and has no earlier load to check, so it is flagged to
            // load unconditionally.
            skipFirstRefresh = true;
            refreshTask = new TimedBannerRefreshTask(this);

            handler = new Handler();
            handler.post(refreshTask);

            running = true;
        }
    }

    private void stopRefreshing() {
        if (running) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;

            detachListener();
            running = false;
        }
    }

    protected abstract void attachListener();
    protected abstract void detachListener();

    protected abstract void loadBanner();
}
