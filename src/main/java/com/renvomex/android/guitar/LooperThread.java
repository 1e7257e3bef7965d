package com.renvomex.android.guitar;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

class LooperThread extends Thread implements Runnable {
	public Handler handler;
	private WeakReference activity;
	
	public LooperThread(Main activity1) {
		activity = new WeakReference(activity1);
	}
	
	/**
	 * handler stays null until this runs. stopLooper called earlier does nothing, because the null is
	 * caught.
	 */
	public void run() {
		Looper.prepare();
		handler = new TouchHandler(activity);
		
		Looper.loop();
	}
	
	void stopLooper() {
		try { handler.getLooper().quit(); } catch (NullPointerException ex) {}
	}
}
