/*
 * Holds one callback target and forwards the finish signal to it; with no target set, notifying
 * does nothing.
 */
package com.renvomex.ads;

public class ChainLink implements Chainable {
    private ChainCallback target;

    @Override
    public void setTarget(ChainCallback target) {
        this.target = target;
    }

    public void notifyTarget() {
        if (target != null) {
            target.onFinished();
        }
    }
}
