/*
 * Runs the tuner: the constructor takes the tuner dialog's views and sizes a PitchDetector from
 * main.audioRecord, and the thread loops reading samples, updating the level bar, turning the
 * detected period into a frequency and matching it to a string band. Each result goes to
 * main.pitchHandler with keys f, s and si; TunerHandler reads the views, frequencies and
 * bandRanges kept here.
 */
package com.renvomex.android.guitar;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loops while main.tunerThread is non-null, so clearing that field stops the thread. The
 * recorder is then released and pitchHandler cleared.
 */
class TunerThread implements Runnable {
	final Main main;
	private String[] noteNames;
	float[] frequencies;
	private Thread thread;
	private int bufferSize;
	private PitchDetector detector;
	
	LinearLayout tunerContainer;
	TextView nameView;
	TextView freqView;
	LinearLayout sliderContainer;
	View slider;
	private ProgressBar levelBar;
	float[][] bandRanges;
	
	public TunerThread(Main activity, int bufSize) {
		main = activity;
		// Ordered from high E to low E to match frequencies and bandRanges by index.
		noteNames = new String[] {main.getString(StringResources.high_e),"B","G","D","A",
				main.getString(StringResources.low_e)};
		frequencies = new float[] {329.6f,246.9f,196.0f,146.8f,110.0f,82.4f};
		bufferSize = bufSize/2;
		tunerContainer = (LinearLayout)main.tunerDialog.findViewById(ViewResourceIds.tunContainer);
		nameView = (TextView)main.tunerDialog.findViewById(ViewResourceIds.tunStringName);
		freqView = (TextView)main.tunerDialog.findViewById(ViewResourceIds.tunFreq);
		sliderContainer = (LinearLayout)main.tunerDialog.findViewById(ViewResourceIds.tunSliderContainer);
		slider = main.tunerDialog.findViewById(ViewResourceIds.tunSlider);
		levelBar = (ProgressBar)main.tunerDialog.findViewById(ViewResourceIds.tunLevel);
		bandRanges = new float[6][2];
		for (int i=0; i < 6; i++) {
			// Each band is the target divided and multiplied by the same factor: 110 Hz for A
			// gives about 103.8 to 116.5 Hz.
			bandRanges[i][0] = frequencies[i]/1.0594631f;
			bandRanges[i][1] = frequencies[i]*1.0594631f;
		}
		float windowTime = (float)bufferSize/(float)main.audioRecord.getSampleRate();
		// The window is at most 25 ms and never longer than the buffer, so detectPitch's length
		// check passes; at 44100 Hz it is 1102 samples, allowing periods up to 550 lags, about 80
		// Hz.
		if (windowTime > 0.025f) windowTime = 0.025f;
		detector = new PitchDetector((int)(windowTime*main.audioRecord.getSampleRate()));
	}
	
	public void start() {
		thread = new Thread(this);
		thread.start();
	}
	
	public void run() {
		short[] buffer = new short[bufferSize];
		float freq;
		main.audioRecord.startRecording();
		while (main.tunerThread != null) {
			main.audioRecord.read(buffer, 0, bufferSize);
			short maxval = 0;
			for (int i=0; i < bufferSize; i++) {
				short val = (short)(buffer[i] > 0 ? buffer[i] : -buffer[i]);
				if (val > maxval) maxval = val;
			}
			levelBar.setProgress(maxval);
			// A detector result of -1 gives a negative frequency that matches no band, which
			// TunerHandler treats as silence.
			try {freq = main.audioRecord.getSampleRate()/detector.detectPitch(buffer);}
			catch (NullPointerException ex) { freq = 0f; }
			int index = -1;
			for (int i=0; i < 6; i++) {
				if (freq >= bandRanges[i][0] && freq <= bandRanges[i][1]) {
					index = i;
					break;
				}
			}
			if (main.pitchHandler != null) {
				Message msg = main.pitchHandler.obtainMessage();
				Bundle b = msg.getData();
				b.putFloat("f", freq);
				if (index != -1) {
					b.putString("s", noteNames[index]);
					b.putInt("si", index);
				}
				else b.putString("s", "");
				main.pitchHandler.sendMessage(msg);
			}
		}
		try { main.audioRecord.stop(); main.audioRecord.release(); } catch (IllegalStateException ex) {} catch (NullPointerException ex){}
		main.audioRecord = null;
		main.pitchHandler = null;
	}
}
