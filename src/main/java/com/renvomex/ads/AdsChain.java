/*
 * Runs an ordered chain of ad network links read from a string-array resource whose entries look
 * like "NAME:code". Links are created lazily one per advance, and each reports completion through
 * onFinished, which stops it, clears currentLink and schedules the next advance after the cycle
 * delay. Once every entry has been created, the chain rewinds and reuses the existing links in
 * order instead of building new ones. Subclasses supply the resource, both delays, the link
 * factory and the attach, start and stop hooks.
 */
package com.renvomex.ads;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;

public abstract class AdsChain extends ChainLink implements ChainCallback {
    protected Activity activity;
    protected ArrayList chainList;
    protected Chainable currentLink;

    private boolean          noChains;
    private Iterator         chainIterator;
    protected Handler        handler;
    ListIterator chainListIterator;

    public AdsChain(Activity base) {
        activity = base;
        handler = new Handler();
        String[] chainNames = activity.getResources()
                                      .getStringArray(getChainResId());
        // With an empty array the iterators and chainList stay null and advance does nothing, so
        // subclasses must null-check chainList.
        noChains = chainNames.length == 0;

        if (!noChains) {
            chainIterator = Arrays.asList(chainNames)
                                  .iterator();
            chainList = new ArrayList();
            chainListIterator = chainList.listIterator();
        }
    }

    /**
     * Three cases: replay an already created link, create the next configured entry, or, when both
     * are exhausted, post AdvanceChainTask to rewind. With entries A and B: the first call creates
     * A, the next creates B, and the third rewinds to A.
     */
    protected void advance() {
        if (!noChains) {
            if (chainListIterator.hasNext()) {
                currentLink = (Chainable) chainListIterator.next();
                onLinkStarted();
            } else if (chainIterator.hasNext()) {
                // we have something to instantiate
                currentLink = createNextLink();
                // Adding through the list iterator leaves its cursor past the new link, so later
                // calls keep creating entries until the array runs out.
                chainListIterator.add(currentLink);
                onLinkAttached();
            } else {
                // case where we've run out of ads, wait and retry...
                handler.postDelayed(new AdvanceChainTask(this), getIdleDelaySeconds() *
                                                                1000);
            }
        }
    }

    private Chainable createNextLink() {
        // An entry without a colon makes tokens[1] throw, and anything after a second colon is
        // dropped.
        String[] tokens = ((String) chainIterator.next()).split(":");
        Chainable link = createLink(tokens[0], tokens[1], activity);
        link.setTarget(this);

        return link;
    }

    protected abstract Chainable createLink(String name, String codeName, Activity base);

    protected void onLinkAttached() {
        // optionally overridden
    }

    protected void onLinkStarted() {
        // optionally overridden
    }

    protected void onLinkStopped() {
        // optionally overridden
    }

    protected abstract int getChainResId();

    protected abstract int getIdleDelaySeconds();

    protected abstract int getCycleDelaySeconds();

    @Override
    public void onFinished() {
        onLinkStopped();

        currentLink = null;
        // The delay is in milliseconds, so a 15-second cycle posts after 15000.
        handler.postDelayed(new RetryChainTask(this), getCycleDelaySeconds() * 1000);
    }
}
