/*
 * Clears the container's held minimum height when the 25-second hold after a link switch expires.
 */
package com.renvomex.ads.banner;

class BannerChainTimeoutTask implements Runnable {
    final BannerChain owner;

    BannerChainTimeoutTask(BannerChain owner) {
        this.owner = owner;
    }

    public void run() {
        owner.container.setMinimumHeight(0);
    }
}
