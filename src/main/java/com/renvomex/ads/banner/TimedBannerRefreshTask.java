/*
 * One refresh tick. For example: it loads at 0s; a success is reported, so it reloads at 30s; with
 * no success by 60s the link is reported finished and the tick is not reposted.
 */
package com.renvomex.ads.banner;

class TimedBannerRefreshTask implements Runnable {
    final TimedBannerAdapter owner;

    TimedBannerRefreshTask(TimedBannerAdapter owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.skipFirstRefresh) {
            owner.skipFirstRefresh = false;
        } else {
            if (owner.refreshRequested) {
                // Will perform refresh
            } else {
                owner.notifyTarget();
                return;
            }
        }

        owner.refreshRequested = false;

        owner.loadBanner();
        owner.handler.postDelayed(this, owner.refreshInterval * 1000L);
    }
}
