/*
 * Drives the launched Main activity through its options menu, settings dialog, spinners and
 * hand-built touch events, then checks what reaches the recording SoundPool shadow, the vibrator
 * shadow and a Guitar view canvas that logs its draw calls. Each test calls start() first; it sets
 * main, that pool's play list and the view's width and height, which the geometry helpers at(),
 * stringY(), dots() and row() all read. Preferences are written before start() so Main finds them
 * at launch. Every input helper drains the touch thread's looper and then the main looper, so an
 * action's effects are in place before the next assertion.
 */
package com.renvomex.android.guitar;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool.Playback;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** Sounds loading, chords by touch and spinners, strumming and fretting, the Guitar view's drawing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PlayingTest {
	private Main main;
	/**
	 * The main pool's play log, taken by start(); tests clear it just before the action whose
	 * plays they count.
	 */
	private List<Playback> plays;
	/**
	 * Guitar view size from start(); column width w / 4 and row height h / 6 are integer
	 * divisions, here and in the helpers.
	 */
	private int w, h;

	@After
	public void soundsLoadAgain() {
		// loaded is static on the shadow class, so a test that sets it false would otherwise leave
		// later tests' plays answering 0.
		RecordingSoundPool.loaded = true;
	}

	@Test
	public void soundsLoadThenTheLoadingDialogCloses() throws Exception {
		// Six strings each load a pair of samples; with one instrument per string, string 2 is set
		// to instrument 1 and the others keep instrument 0.
		prefs().putInt("numberOfInstruments", Catalog.samplePairs.length).putBoolean("onePerString", true).putInt("stringInstrument2", 1).commit();
		start();
		List<Integer> samples = new ArrayList<Integer>();
		// s / 2 is the string and s % 2 the sample in its pair: s = 5 gives string 2, instrument
		// 1, second sample, and s = 6 gives string 3, instrument 0, first sample.
		for (int s = 0; s < 12; s++) samples.add(Catalog.samplePairs[s / 2 == 2 ? 1 : 0][s / 2][s % 2]);
		assertEquals(samples, pool(main.soundPool).loads);
		assertEquals(Arrays.asList(RawResourceIds.metro1, RawResourceIds.metro2), pool(main.metronomeSoundPool).loads);
		// The first dialog shown is the loading one; once the sounds load it is closed and
		// main.loadingDialog is cleared.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals(main.getString(StringResources.loading_sounds), shadowOf(loading).getMessage());
		assertFalse(loading.isShowing() || main.loadingDialog != null);
	}

	@Test
	public void loaderGivesUpAfterTwelveRounds() throws Exception {
		// Every play now answers stream 0, so no sample ever counts as loaded.
		RecordingSoundPool.loaded = false;
		start();
		// Even when it gives up, the loader clears the dialog reference.
		assertNull(main.loadingDialog);
		assertEquals("12 rounds of 12 samples", 144, plays.size());
	}

	@Test
	public void touchSelectsASlotAndSpinnersSetItsChord() throws Exception {
		start();
		tap(4);
		assertEquals(4, main.currentChordIndex);
		assertEquals("G M", main.tonesSpinner.getSelectedItem() + " " + main.variationsSpinner.getSelectedItem());
		// Spinner changes reach the selected slot only after the main looper runs, which select()
		// does.
		select(main.variationsSpinner, main.variations.indexOf("7"));
		assertEquals("G7", main.chords[4].getName());
		select(main.tonesSpinner, main.tones.indexOf("A"));
		assertEquals("the variation kept by name", "A7", main.chords[4].getName());
	}

	@Test
	public void barByXSlotByYLeftHandedAndCustomVariations() throws Exception {
		withCustomChords().commit();
		start();
		// idle() lets the layout switch take effect before the taps read button positions.
		main.findViewById(ViewResourceIds.switchLayout).performClick();
		idle();
		tap(9);
		assertEquals(9, main.currentChordIndex);
		tap(0);
		// With the custom chords saved, slot 0's tone offers 'free' as its last variation.
		assertEquals("free", main.variations.get(main.variations.size() - 1));
		select(main.variationsSpinner, main.variations.size() - 1);
		// Selecting it gives string 0 the fret -2 that the '?' in the saved pattern '?10230'
		// becomes.
		assertEquals(-2, main.chords[0].getFrets()[0]);
		select(main.tonesSpinner, main.tones.indexOf("D"));
		assertEquals("kept by name, not by place", "Dfree", main.chords[0].getName());
		// After the switch to left-handed, taps still aim at each button's current window centre,
		// so they follow wherever the buttons are now laid out.
		settings(ViewResourceIds.setLeft);
		tap(3);
		assertEquals(3, main.currentChordIndex);
		tap(12);
		assertEquals(12, main.currentChordIndex);
	}

	@Test
	public void dragSoundsEachStringAtItsFretPannedAndVibrates() throws Exception {
		start();
		// Slot 0's frets are read before strumming and give each string's expected rate.
		int[] frets = main.chords[0].getFrets();
		// Drops the plays made during launch, so only the strum's six are counted.
		plays.clear();
		strum();
		assertEquals(6, plays.size());
		for (int s = 0; s < 6; s++) {
			Playback play = plays.get(s);
			assertEquals(main.soundIds[s][0], play.soundId);
			assertEquals(rate(frets[s]), play.rate, 1e-5f);
			// Equal-power panning: for every string the squares of the two volumes add up to 0.75
			// squared.
			assertEquals(0.75f * 0.75f, play.leftVolume * play.leftVolume + play.rightVolume * play.rightVolume, 1e-5f);
			// Worked: s = 0 forces rightVolume to 0 and leftVolume to 0.75, s = 5 the reverse, and
			// s = 2 gives right / left = 3 / 2.
			assertEquals("left to right as s to 5 - s", play.leftVolume * (5 - s), play.rightVolume * s, 1e-5f);
		}
		// The vibrator shadow reports 20 ms for the strum.
		assertEquals(20, vibrated());
	}

	@Test
	public void mutedStringsAndSettingsForPanVibrationPicking() throws Exception {
		start();
		// Slot 6 is Bº; the picks at strings 4 and 3 go to the hit column past the fret columns.
		tap(6);
		plays.clear();
		pick(4);
		pick(3);
		assertEquals("Bº mutes string 4", 1, plays.size());
		// String 3 sounds at fret 3 and is the only play recorded.
		assertEquals(rate(3), plays.get(0).rate, 1e-5f);
		// After these two clicks, picks are no longer panned and no vibration is recorded.
		settings(ViewResourceIds.setStereoSeparation, ViewResourceIds.setVibration);
		// Clears the duration left by earlier picks, so the 0 below counts only pick(1).
		ShadowVibrator.reset();
		pick(1);
		// Index 1 because the string 3 play is still at index 0.
		assertEquals("0.75 0.75", plays.get(1).leftVolume + " " + plays.get(1).rightVolume);
		assertEquals(0, vibrated());
		// With both picking modes switched off, neither a hit nor a drag sounds.
		settings(ViewResourceIds.setHitPick, ViewResourceIds.setDragPick);
		plays.clear();
		pick(0);
		strum();
		assertTrue(plays.isEmpty());
	}

	@Test
	public void freeStringRepitchesAndRealisticChangeStops() throws Exception {
		// As the taps below show, slot 1 then holds Cfree and slot 2 Dfree; realisticChange makes
		// a chord change stop the strings it alters.
		withCustomChords().putString("chord2", "Cfree").putString("chord3", "Dfree").putBoolean("realisticChange", true).commit();
		start();
		// The shadow's stop and setRate log, shared by every stream of the main pool.
		List<String> changes = pool(main.soundPool).changes;
		strum();
		// String 0's stream from the strum is the one the chord change must stop.
		int stream = main.streamIds[0];
		changes.clear();
		tap(1);
		assertEquals("C to Cfree changes string 0", Arrays.asList("stop " + stream), changes);
		// Picking string 0 again on the free-string chord gives it a fresh stream.
		pick(0);
		stream = main.streamIds[0];
		changes.clear();
		// Column 1.5 is the middle of the second fret column, so pressing there raises free string
		// 0 to fret 2 and lifting returns it to rate 1.0, the open string.
		touch(at(1.5f, stringY(0)), ACTION_DOWN, ACTION_UP);
		assertEquals(Arrays.asList("rate " + stream + " " + rate(2), "rate " + stream + " 1.0"), changes);
		// Dfree: two fingers hold string 0, the lower one slides onto free string 1.
		tap(2);
		pick(0);
		stream = main.streamIds[0];
		// The first finger holds string 0 at fret 2.
		touch(at(1.5f, stringY(0)), ACTION_DOWN);
		// ACTION_POINTER_DOWN with index 1 shifted in: the second finger lands at fret 1 of string
		// 0 while the first stays down.
		fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, at(1.5f, stringY(0)), at(0.5f, stringY(0)));
		changes.clear();
		// Only the second finger moves, onto string 1; string 0 has to keep the first finger's
		// fret rather than fall back to open.
		fingers(ACTION_MOVE, at(1.5f, stringY(0)), at(0.5f, stringY(1)));
		assertFalse("string 0 stays at the other finger's fret", changes.contains("rate " + stream + " 1.0"));
	}

	@Test
	public void guitarViewDrawsStringsFretsAndDots() throws Exception {
		start();
		List<String> painted = draw();
		// Slot 0's chord puts dots at the {string, column} pairs 1,0 then 3,1 then 4,2, in the
		// order they are drawn.
		assertEquals(dots(false, 1, 0, 3, 1, 4, 2), only(painted, "dot"));
		assertEquals("three fret lines", 3, only(painted, "fret").size());
		// Every string row has at least one tile drawn.
		for (int s = 0; s < 6; s++) assertTrue(row(painted, s) > 0);
		assertTrue("no label at fret 1", only(painted, "text").isEmpty());
	}

	@Test
	public void drawingOfBaseFretMutesVibrationNutAndLeftHand() throws Exception {
		start();
		// The label's x is the centre of the first column, e.g. w = 800 gives 100.
		int label = (int) (w / 4 / 2f);
		tap(6);
		List<String> painted = draw();
		// Bº starts at fret 3, so the label reads 3 and its dots sit in columns counted from that
		// fret.
		assertEquals(Arrays.asList("text 3 " + label), only(painted, "text"));
		assertEquals(dots(false, 0, 1, 1, 0, 2, 1, 3, 0), only(painted, "dot"));
		// Two lines make one X, so these four mark two muted strings.
		assertEquals("an X on each muted string", 4, only(painted, "line c0ff0000").size());
		// Tiles on string 2's row while it is silent.
		int still = row(painted, 2);
		pick(2);
		assertEquals("drawn twice while it sounds", 2 * still, row(draw(), 2));
		settings(ViewResourceIds.setLeft);
		painted = draw();
		// Left-handed, x flips to w - 1 - x, e.g. 800 - 1 - 100 = 699.
		assertEquals(Arrays.asList("text 3 " + (w - 1 - label)), only(painted, "text"));
		assertEquals(dots(true, 0, 1, 1, 0, 2, 1, 3, 0), only(painted, "dot"));
		// Diagram mode drops the neck's frets and dots and paints a single rect instead.
		settings(ViewResourceIds.setShowDiagram);
		painted = draw();
		assertTrue(only(painted, "fret").isEmpty() && only(painted, "dot").isEmpty());
		// Worked: h = 600 gives neck 550 and nut 398.75; with w = 800 the rect's right edge is
		// (int) (800 - 598.75) = 201.
		float neck = 5.5f * (h / 6), nut = 1.45f * neck / 2f;
		assertEquals(Arrays.asList("rect 0 " + (int) (w - (nut + w / 4)) + " ff000000"), only(painted, "rect"));
	}

	static RecordingSoundPool pool(SoundPool pool) {
		// Works because @Config installs RecordingSoundPool as the shadow of every SoundPool.
		return Shadow.extract(pool);
	}

	static void menu(Main main, int title) {
		// Fills a fresh RoboMenu through Main's own onCreateOptionsMenu and selects every item
		// whose title equals the string resource, then runs the looper so dialogs open.
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(main.getString(title))) main.onOptionsItemSelected(menu.getItem(i));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls about every millisecond for up to 5000 tries, then fails if the condition still
		// does not hold.
		for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) Thread.sleep(1);
		assertTrue(condition.getAsBoolean());
	}

	private static SharedPreferences.Editor prefs() {
		// Activity.getPreferences names its file after the activity class, so this is the file
		// main.getPreferences(0) opens.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Main", Context.MODE_PRIVATE).edit();
	}

	/** Saved custom chords: Cfree, C with a free top string, then Dlow and Dfree, D with two. */
	private static SharedPreferences.Editor withCustomChords() {
		// Left uncommitted so callers can add keys before their own commit.
		SharedPreferences.Editor editor = prefs().putInt("numCustomChords", 3);
		// Names and fret patterns alternate: entry i is chords[2i] and chords[2i + 1].
		String[] chords = {"Cfree", "?10230", "Dlow", "XX0232", "Dfree", "??0232"};
		for (int i = 0; i < 3; i++) editor.putString("customChord" + i + "Name", chords[2 * i]).putString("customChord" + i + "Frets", chords[2 * i + 1]);
		return editor;
	}

	private static float rate(int fret) {
		// Fret 0 gives 1.0, and each fret multiplies the rate by the same constant factor,
		// matching what the shadow records.
		return (float) Math.pow(1.0594631433486938, fret);
	}

	private void start() throws InterruptedException {
		main = Launcher.startMain();
		plays = pool(main.soundPool).plays;
		w = main.guitarView.getWidth();
		h = main.guitarView.getHeight();
	}

	private long vibrated() {
		// Milliseconds that the vibrator shadow has recorded.
		return shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private void settings(int... clicks) {
		// Clicks controls in the settings dialog; dismissing it and idling lets Main apply the
		// change before the next action.
		menu(main, StringResources.settings);
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (int id : clicks) dialog.findViewById(id).performClick();
		dialog.dismiss();
		idle();
	}

	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		idle();
	}

	/** Finger actions at a window point, each handled by the touch thread before the next. */
	private void touch(float[] at, int... actions) {
		// One separate event per action, all at the same point.
		for (int action : actions) fingers(action, at);
	}

	/** One event with pointer i at point i. */
	private void fingers(int action, float[]... at) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[at.length];
		MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[at.length];
		for (int i = 0; i < at.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal their index, so point at[1] belongs to pointer 1.
			ids[i].id = i;
			points[i] = new MotionEvent.PointerCoords();
			points[i].x = at[i][0];
			points[i].y = at[i][1];
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant; meta and button state 0, precision 1 on
		// both axes, and device, edge flags, source and flags all 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, at.length, ids, points, 0, 0, 1, 1, 0, 0, 0, 0);
		main.onTouchEvent(event);
		// The event goes back to MotionEvent's pool once Main has handled it.
		event.recycle();
		LooperThread thread = ReflectionHelpers.getField(main, "touchThread");
		// The touch thread handles the event on its own looper; draining it before the main looper
		// lets anything it posts there run as well.
		shadowOf(thread.handler.getLooper()).idle();
		idle();
	}

	private void tap(int index) {
		View button = ((View[]) ReflectionHelpers.getField(main, "chordButtons"))[index];
		int[] at = new int[2];
		button.getLocationInWindow(at);
		// Centre of the button in window coordinates; getWidth() / 2 is integer division, so odd
		// sizes round down.
		touch(new float[] {at[0] + button.getWidth() / 2, at[1] + button.getHeight() / 2}, ACTION_DOWN, ACTION_UP);
	}

	/** String s's centre line in the Guitar view, 0 the top string. */
	private float stringY(int s) {
		// Integer division: h = 605 gives rows of 100 and a 2.5 margin, so stringY(0) = 52.5 and
		// stringY(5) = 552.5.
		float fretHeight = h / 6;
		return (h - 6 * fretHeight) / 2 + fretHeight / 2 + s * fretHeight;
	}

	/** The window point in fret column col, y below the Guitar view's top edge. */
	private float[] at(float col, float y) {
		int[] at = new int[2];
		main.guitarView.getLocationInWindow(at);
		// col counts in column widths of w / 4 from the view's left edge; at(3.5, y) is the middle
		// of the fourth column.
		return new float[] {at[0] + col * (w / 4), at[1] + y};
	}

	/** A hit on string s past the three fret columns. */
	private void pick(int s) {
		touch(at(3.5f, stringY(s)), ACTION_DOWN, ACTION_UP);
	}

	/** A finger from the top edge of the Guitar view down to its bottom edge. */
	private void strum() {
		// y = 1 and h - 2 keep both ends inside the view while crossing all six string rows.
		touch(at(3.5f, 1), ACTION_DOWN);
		touch(at(3.5f, h - 2), ACTION_MOVE, ACTION_UP);
	}

	/** The dots at {string, fret column} pairs. */
	private List<String> dots(boolean mirrored, int... stringColumn) {
		List<String> dots = new ArrayList<String>();
		for (int i = 0; i < stringColumn.length; i += 2) {
			// Centre of column c: w = 800 and c = 2 give 100 + 400 = 500, or 299 when mirrored.
			int x = (int) (w / 4 / 2f + stringColumn[i + 1] * (w / 4));
			// y is truncated the same way the logging canvas truncates it.
			dots.add("dot " + (mirrored ? w - 1 - x : x) + " " + (int) stringY(stringColumn[i]));
		}
		return dots;
	}

	private static List<String> only(List<String> painted, String kind) {
		List<String> found = new ArrayList<String>();
		// Matches the kind exactly or as the first word, so 'line c0ff0000' picks out one colour.
		for (String call : painted) if (call.equals(kind) || call.startsWith(kind + " ")) found.add(call);
		return found;
	}

	/** String tiles on string s's row. */
	private int row(List<String> painted, int s) {
		int count = 0;
		// substring(7) skips 'string ' to reach the logged centre y; a tile counts when it lies
		// within h / 12, half a row, of string s's line.
		for (String call : only(painted, "string")) if (Math.abs(Integer.parseInt(call.substring(7)) - stringY(s)) < h / 12) count++;
		return count;
	}

	/** Guitar.onDraw on a canvas that writes down what is painted. */
	private List<String> draw() {
		final List<String> painted = new ArrayList<String>();
		// An anonymous Canvas over a bitmap of the view's size logs these calls instead of
		// painting them; any other call goes to the real Canvas and is not logged.
		main.guitarView.onDraw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)) {
			@Override public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				// Bitmaps wider than tall are logged as string tiles by centre y, taller than wide
				// as frets by centre x; square ones are ignored.
				if (bitmap.getWidth() > bitmap.getHeight()) painted.add("string " + dst.centerY());
				else if (bitmap.getWidth() < bitmap.getHeight()) painted.add("fret " + dst.centerX());
			}
			@Override public void drawCircle(float x, float y, float radius, Paint paint) {
				// Only filled circles in the dot paint's colour count, so outlines and other
				// circles stay out.
				if (paint.getStyle() == Paint.Style.FILL && paint.getColor() == 0xc07bdd00) painted.add("dot " + (int) x + " " + (int) y);
			}
			@Override public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
				// Only the colour is kept, so tests count lines per colour.
				painted.add("line " + Integer.toHexString(paint.getColor()));
			}
			@Override public void drawRect(float left, float top, float right, float bottom, Paint paint) {
				painted.add("rect " + (int) left + " " + (int) right + " " + Integer.toHexString(paint.getColor()));
			}
			@Override public void drawText(String text, float x, float y, Paint paint) {
				painted.add("text " + text + " " + (int) x);
			}
		});
		return painted;
	}
}
