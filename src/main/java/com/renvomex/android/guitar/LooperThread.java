package com.renvomex.android.guitar;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

class LooperThread extends Thread {
	public volatile Handler handler;
	private volatile boolean quit;
	private WeakReference activity;
	
	public LooperThread(Main activity) {
		this.activity = new WeakReference(activity);
	}
	
	/**
	 * handler stays null until this runs. After a stopLooper that came earlier, the looper does not
	 * start.
	 */
	public void run() {
		Looper.prepare();
		handler = new TouchHandler(activity);
		
		if (!quit) Looper.loop();
	}
	
	void stopLooper() {
		quit = true;
		try { handler.getLooper().quit(); } catch (NullPointerException ex) {}
	}
}
