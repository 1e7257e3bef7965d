package com.renvomex.android.guitar;

import android.view.ViewTreeObserver;

/**
 * Occurs when the touch area is set up on screen.
 */
class LayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

    final Main activity;

    LayoutListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Runs after every layout pass, so offsets follow size changes; both arrays need at least
        // two ints for x and y.
        this.activity.touchArea.getLocationOnScreen(this.activity.touchOffset);
        this.activity.guitarView.getLocationOnScreen(this.activity.guitarOffset);
    }
}
