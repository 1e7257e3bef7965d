/*
 * Posted after a link finishes; it simply advances the owning chain.
 */
package com.renvomex.ads;

class RetryChainTask implements Runnable {
    final AdsChain owner;

    RetryChainTask(AdsChain owner) {
        this.owner = owner;
    }

    public void run() {
        owner.advance();
    }
}
