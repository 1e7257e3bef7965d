/*
 * Timer task that, when its timer fires, posts a HotInfoRunnable to the activity's UI thread; that
 * runnable then shows the hot-info dialog.
 */
package com.renvomex.android.guitar;

import java.util.TimerTask;

class HotInfoTask extends TimerTask {

    final Main activity;

    HotInfoTask(Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer callbacks run off the UI thread, so the dialog work is posted to it.
        this.activity.runOnUiThread( new HotInfoRunnable(this));
    }
}
