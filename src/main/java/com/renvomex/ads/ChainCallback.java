/*
 * Receives the signal that a chain link has finished and should be replaced.
 */
package com.renvomex.ads;

public interface ChainCallback {
    void onFinished();
}
