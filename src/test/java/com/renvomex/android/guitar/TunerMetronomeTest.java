/*
 * Robolectric tests that open Main's tuner and metronome from the menu. They feed the tuner a
 * scripted microphone and check the dialogs' views and the sounds recorded by the sound pool. The
 * AudioRecord source set before each test blocks every read on the mic queue, so hear() hands over
 * exactly one buffer and waits for the tuner thread to ask for the next before it reads the views.
 * The reads counter is the only clock shared between the test and the tuner thread. After each
 * test the tuner and metronome are stopped and the source is cleared, so the next test starts on
 * the default microphone.
 */
package com.renvomex.android.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renvomex.android.guitar.PlayingTest.await;
import static com.renvomex.android.guitar.PlayingTest.idle;
import static com.renvomex.android.guitar.PlayingTest.menu;
import static com.renvomex.android.guitar.PlayingTest.pool;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.AudioRecord;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSoundPool.Playback;

/** The tuner and the metronome, opened from Main's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class TunerMetronomeTest {
	/** The microphone: each read takes the next buffer the test hands it, or silence after 5 s. */
	private final BlockingQueue<short[]> mic = new LinkedBlockingQueue<short[]>();
	/**
	 * Counts calls into readInShortArray; openTuner and hear compare it before and after to know
	 * the tuner thread has taken a buffer and come back for another.
	 */
	private final AtomicInteger reads = new AtomicInteger();
	private Main main;

	@Before
	public void microphone() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
				reads.incrementAndGet();
				// The whole requested range is zeroed first, so a short or empty buffer, or a
				// timed-out poll, leaves silence rather than the previous call's samples.
				Arrays.fill(buffer, offset, offset + size, (short) 0);
				try {
					short[] heard = mic.poll(5, TimeUnit.SECONDS);
					if (heard != null) System.arraycopy(heard, 0, buffer, offset, Math.min(size, heard.length));
				} catch (InterruptedException e) {}
				// Reports the full size as read whatever was copied, so the tuner always gets a
				// whole buffer.
				return size;
			}
		});
	}

	@After
	public void quiet() {
		if (main != null && main.tunerDialog != null) main.tunerDialog.dismiss();
		// An empty array wakes a tuner thread blocked in poll at once instead of after the 5 s
		// timeout, and it is heard as silence.
		mic.add(new short[0]);
		if (main != null) main.metronome.stop();
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void tunerShowsTheStringItsFrequencyAndTheSlider() throws Exception {
		main = Launcher.startMain();
		openTuner();
		hear(110, 8000);
		assertEquals("A", text(ViewResourceIds.tunStringName));
		assertEquals(110, hertz(), 0.02);
		View slider = view(ViewResourceIds.tunSlider);
		assertEquals(View.VISIBLE, slider.getVisibility());
		// Expected padding centres the slider; for example, a 300 px container and a 20 px slider
		// give (300 - 20) / 2 = 140.
		int middle = (view(ViewResourceIds.tunContainer).getWidth() - slider.getWidth()) / 2;
		assertEquals(middle, view(ViewResourceIds.tunSliderContainer).getPaddingLeft());
		assertEquals(DrawableIds.markergood, shadowOf(slider.getBackground()).getCreatedFromResId());
		AudioRecord recorder = main.audioRecord;
		main.tunerDialog.dismiss();
		idle();
		// After the dismiss the tuner thread may still be blocked in a read; this buffer lets it
		// return, stop and release the recorder.
		mic.add(new short[0]);
		await(() -> main.audioRecord == null);
		assertEquals("released", AudioRecord.STATE_UNINITIALIZED, recorder.getState());
		assertNull(main.pitchHandler);
	}

	@Test
	public void offPitchLoudToneSilenceAndTheMetronomeWaiting() throws Exception {
		main = Launcher.startMain();
		menu(main, StringResources.metronome);
		main.metronomeDialog.findViewById(ViewResourceIds.metOn).performClick();
		main.metronomeDialog.dismiss();
		openTuner();
		assertFalse("the metronome pauses while the tuner is open", main.metronome.running);
		View slider = view(ViewResourceIds.tunSlider);
		// About 3 Hz either side of 110 still names the string A, but the marker turns bad.
		for (double sharpOrFlat : new double[] {113, 107}) {
			hear(sharpOrFlat, 8000);
			assertEquals("A", text(ViewResourceIds.tunStringName));
			assertEquals(DrawableIds.markerbad, shadowOf(slider.getBackground()).getCreatedFromResId());
		}
		hear(82.4, 30000);
		assertEquals(main.getString(StringResources.low_e), text(ViewResourceIds.tunStringName));
		assertEquals(82.4, hertz(), 0.02);
		// Four silent buffers in a row still leave the last reading shown.
		for (int i = 0; i < 4; i++) hear(0, 0);
		assertEquals(82.4, hertz(), 0.02);
		hear(0, 0);
		assertEquals("cleared after more than four", "", text(ViewResourceIds.tunStringName) + text(ViewResourceIds.tunFreq));
		hear(0, 0);
		assertEquals(View.INVISIBLE, slider.getVisibility());
		main.tunerDialog.dismiss();
		idle();
		assertTrue("and beats again once it closes", main.metronome.running);
	}

	@Test
	public void metronomePlaysTheAccentFirstInEachBar() throws Exception {
		main = Launcher.startMain();
		menu(main, StringResources.metronome);
		Dialog metro = main.metronomeDialog;
		((TextView) metro.findViewById(ViewResourceIds.metBPM)).setText("200");
		((Spinner) metro.findViewById(ViewResourceIds.metRythm)).setSelection(2);
		idle();
		List<Playback> plays = pool(main.metronomeSoundPool).plays;
		metro.findViewById(ViewResourceIds.metOn).performClick();
		// At 200 BPM beats are 60 / 200 = 0.3 s apart, so four plays take about 0.9 s after the
		// first.
		await(() -> plays.size() >= 4);
		metro.findViewById(ViewResourceIds.metOn).performClick();
		assertFalse(main.metronome.running);
		int accent = main.metronomeSoundIds[1], beat = main.metronomeSoundIds[0];
		// Selection 2 gives a three-beat bar, so plays 0 and 3 are the accent and plays 1 and 2
		// are the plain beat.
		for (int i = 0; i < 4; i++) assertEquals("3/4", i % 3 == 0 ? accent : beat, plays.get(i).soundId);
		assertEquals("at normal speed", 1f, plays.get(0).rate, 0f);
	}

	@Test
	public void bpmClampVolumeRhythmRestartAndOnAcrossRestartAndPause() throws Exception {
		ActivityController<Main> first = Robolectric.buildActivity(Main.class).setup();
		main = first.get();
		menu(main, StringResources.metronome);
		Dialog metro = main.metronomeDialog;
		TextView bpm = (TextView) metro.findViewById(ViewResourceIds.metBPM);
		// Each row holds the typed text, the text then shown, and metroBpm. 201 is clamped to 200
		// and 0 to 1, while empty text stays empty and the last value, 1, is kept.
		for (String[] typedShownKept : new String[][] {{"201", "200", "200"}, {"0", "1", "1"}, {"", "", "1"}}) {
			bpm.setText(typedShownKept[0]);
			assertEquals(typedShownKept[1] + " " + typedShownKept[2], bpm.getText() + " " + main.metroBpm);
		}
		((SeekBar) metro.findViewById(ViewResourceIds.metVolume)).setProgress(40);
		// Progress 40 is kept as volume 0.4, and the first play below gets it as its left volume.
		assertEquals(0.4f, main.metroVolume, 1e-6f);
		List<Playback> plays = pool(main.metronomeSoundPool).plays;
		metro.findViewById(ViewResourceIds.metOn).performClick();
		await(() -> plays.size() >= 1);
		assertEquals(0.4f, plays.get(0).leftVolume, 1e-6f);
		// Kept so the thread after the rhythm change can be compared with it.
		Thread beating = main.metronome.thread;
		((Spinner) metro.findViewById(ViewResourceIds.metRythm)).setSelection(3);
		idle();
		assertEquals(3, main.metroRhythm);
		assertNotSame("the beat restarts on the new rhythm", beating, main.metronome.thread);
		metro.dismiss();
		first.pause();
		assertFalse("pausing the app stops it", main.metronome.running);
		first.stop().destroy();
		// A fresh Main, built after the first is destroyed, still has metroOn set, and the beat
		// runs again once its window gains focus.
		main = Robolectric.buildActivity(Main.class).setup().windowFocusChanged(true).get();
		assertTrue(main.metroOn && main.metronome.running);
	}

	/** Opens the tuner from the menu and waits until its thread asks the microphone for sound. */
	private void openTuner() throws InterruptedException {
		int before = reads.get();
		menu(main, StringResources.tuner);
		// The tuner thread is running once it makes a read beyond the count taken before the menu
		// was used.
		await(() -> reads.get() > before);
	}

	/** The microphone hears a tone (0 Hz: silence) for one buffer; the tuner shows its reading. */
	private void hear(double hz, double amplitude) throws InterruptedException {
		// One second of samples at the recorder's rate, so i / length is time in seconds. For
		// example, at 8000 Hz that is 8000 samples, and 110 Hz fills them with 110 whole cycles;
		// hz 0 gives all zeros.
		short[] tone = new short[main.audioRecord.getSampleRate()];
		for (int i = 0; i < tone.length; i++) tone[i] = (short) (amplitude * StrictMath.sin(2 * Math.PI * hz * i / tone.length));
		int waiting = reads.get();
		mic.add(tone);
		// the tuner thread sends its reading before it asks for the next buffer
		await(() -> reads.get() > waiting);
		// Runs the view update the tuner thread posted before the assertions read it.
		idle();
	}

	private View view(int id) {
		return main.tunerDialog.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** The frequency shown, as "NNN.NN Hz". */
	private float hertz() {
		String shown = text(ViewResourceIds.tunFreq);
		assertTrue(shown, shown.matches("\\d+\\.\\d\\d Hz"));
		// Drops the trailing " Hz", so "110.00 Hz" becomes "110.00".
		return Float.parseFloat(shown.substring(0, shown.length() - 3));
	}
}
