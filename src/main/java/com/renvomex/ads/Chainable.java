/*
 * Anything that can be given a callback to notify when it finishes.
 */
package com.renvomex.ads;

public interface Chainable {
    void setTarget(ChainCallback target);
}
