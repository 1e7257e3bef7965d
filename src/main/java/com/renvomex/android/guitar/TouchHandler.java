/*
 * Handles touch messages on the looper thread: each carries a MotionEvent and two ints for
 * guitarView.handleTouch, and the event is recycled afterwards, so senders must not reuse it. A
 * cleared weak reference is ignored.
 */
package com.renvomex.android.guitar;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

class TouchHandler extends Handler {
	private WeakReference activity;
    
	public TouchHandler(WeakReference activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message m) {
    	MotionEvent event;
		synchronized(this) {
			event = (MotionEvent)m.obj;
		}
    	try { ((Main)activity.get()).guitarView.handleTouch(event, m.arg1, m.arg2); }
    	catch(NullPointerException ex) {}
    	
    	synchronized(this) {
			event.recycle();
		}
    }
};
