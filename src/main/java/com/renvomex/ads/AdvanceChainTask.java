package com.renvomex.ads;

class AdvanceChainTask implements Runnable {
    final AdsChain owner;

    AdvanceChainTask(AdsChain owner) {
        this.owner = owner;
    }

    /**
     * Restarts the cycle at the first link already built and replays it.
     */
    public void run() {
        ((AdsChain)owner).chainListIterator = ((AdsChain)owner).chainList.listIterator();
        ((AdsChain)owner).currentLink = (Chainable) ((AdsChain)owner).chainListIterator.next();
        owner.onLinkStarted();
    }
}
