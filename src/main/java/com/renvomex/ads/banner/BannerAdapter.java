/*
 * Lifecycle of one banner: build its view in a container, toggle visibility, start, pause, resume
 * and destroy it.
 */
package com.renvomex.ads.banner;

import android.view.View;
import android.view.ViewGroup;

import com.renvomex.ads.Chainable;

public interface BannerAdapter extends Chainable {
    View createView(ViewGroup container);
    void setVisible(boolean visible);
    void start();
    void pause();
    void resume();
    void destroy();
}
