/*
 * Drives the metronome: a background thread plays one SoundPool sound per beat, choosing each from
 * the current rhythm pattern, while the dialog's controls change tempo, rhythm, volume and on/off
 * state held in Main. Changes the beat thread reads are made between stop and start, so the thread
 * is halted while they happen.
 */
package com.renvomex.android.guitar;

import android.os.Process;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;

class Metronome implements TextWatcher, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, Runnable {
	volatile boolean running;
	volatile int beatIndex;
	Thread thread;
	private boolean updatingText;
	final Main main;
	
	Metronome(Main activity) {
		main = activity;
	}
	
	final void start() {
		if (!running) {
			main.metronome.stop();
			// A newly chosen rhythm may have fewer beats, so an index past its end restarts at the
			// first beat.
			if (beatIndex >= Main.rhythmPatterns[main.metroRhythm].length) beatIndex = 0;
			running = true;
			thread = new Thread(this);
			thread.start();
		}
	}
	
	final void stop() {
		running = false;
		try {
			// Interrupting wakes the beat thread from sleep and join waits for it to end; before
			// any start the thread is null and that exception is ignored.
			thread.interrupt();
			thread.join();
		} catch (InterruptedException e) {} catch (NullPointerException e) {}
	}
	
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		// A nanoTime reading. Starting at 0 makes the first beat play at once.
		long lastBeatNanos = 0;
		while(running) {
			// At 120 bpm a beat lasts 500 ms; afterTextChanged keeps bpm between 1 and 200.
			long beatMillis = 60000/main.metroBpm;
	    	long currentTime = System.nanoTime();
	    	long elapsed = (currentTime - lastBeatNanos)/1000000;
			while (beatMillis-elapsed > 0 && running) {
				// Sleeping a third of the remaining time each pass closes in on the beat: with 500
				// ms left it sleeps 166, then about 111, and so on.
				try{ Thread.sleep((beatMillis-elapsed)/3); } catch(InterruptedException e) {}
				currentTime = System.nanoTime();
				elapsed = (currentTime - lastBeatNanos)/1000000;
			}
			try {
				main.metronomeSoundPool.play(main.metronomeSoundIds[Main.rhythmPatterns[main.metroRhythm][beatIndex]],
						main.metroVolume, main.metroVolume, 0, 0, 1);
				beatIndex = (beatIndex+1)%Main.rhythmPatterns[main.metroRhythm].length;
			} catch (Exception ex) {}
			lastBeatNanos = currentTime;
		}
	}
	
	public void onNothingSelected(AdapterView<?> arg0) {}
	
	public void onItemSelected(AdapterView<?> l, View v, int position, long id) {
		Spinner metSpinner = (Spinner)main.metronomeDialog.findViewById(ViewResourceIds.metRythm);
		if (main.metroOn) main.metronome.stop();
		main.metroRhythm = metSpinner.getSelectedItemPosition();
		if (main.metroOn) main.metronome.start();
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) { if (!main.metroOn) main.metronome.start(); }
		else { if (main.metroOn) main.metronome.stop(); }
		main.metroOn = isChecked;
	}
	
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		main.metroVolume = (float)seekBar.getProgress()/100;
	}

	public void onStartTrackingTouch(SeekBar seekBar) {}
	public void onStopTrackingTouch(SeekBar seekBar) {}

	public void afterTextChanged(Editable edit) {
		if (!updatingText) {
			updatingText = true;
			// clear and append re-enter this watcher, so updatingText blocks the nested call;
			// "250" becomes "200", and unparseable text such as an empty field leaves bpm
			// unchanged.
			try {
				int i = Integer.parseInt(edit.toString());
				if (i < 1) {
					i = 1;
					edit.clear();
					edit.append("1");
				}
				else if (i > 200) {
					i = 200;
					edit.clear();
					edit.append("200");
				}
    			if (main.metroOn) main.metronome.stop();
    			main.metroBpm = i;
    			if (main.metroOn) main.metronome.start();
			} catch (Exception ex) {}
			updatingText = false;
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
