package com.renvomex.android.guitar;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

class LooperThread extends Thread implements Runnable {
	public Handler h;
	private WeakReference activity;
	
	public LooperThread(Main activity1) {
		activity = new WeakReference(activity1);
	}
	
	/**
	 * h stays null until this runs. stopLooper called earlier does nothing, because the null is
	 * caught.
	 */
	public void run() {
		Looper.prepare();
		h = new TouchHandler(activity);
		
		Looper.loop();
	}
	
	void stopLooper() {
		try { h.getLooper().quit(); } catch (NullPointerException ex) {}
	}
}
