/*
 * Rewinds the chain's list iterator to the first created link and restarts that link through
 * onLinkStarted.
 */
package com.renvomex.ads;

class AdvanceChainTask implements Runnable {
    final AdsChain owner;

    AdvanceChainTask(AdsChain owner) {
        this.owner = owner;
    }

    public void run() {
        owner.chainListIterator = owner.chainList.listIterator();
        owner.currentLink = (Chainable) owner.chainListIterator.next();
        owner.onLinkStarted();
    }
}
