package com.renvomex.android.guitar;

import java.util.TimerTask;

class RefreshTask extends TimerTask {

    final Main activity;

    RefreshTask(Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer callbacks run off the UI thread, so the dialog work is posted to it.
        this.activity.runOnUiThread( new UiRefreshRunnable(this));
    }
}
