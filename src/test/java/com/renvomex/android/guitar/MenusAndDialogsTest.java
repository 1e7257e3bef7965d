/*
 * Drives Main's menus, buttons and dialogs as a user would, then reads the results from Main's
 * fields, its views and the dialogs Robolectric records. The helpers select a menu item by its
 * string resource, find dialog views by id, type and save names, and press confirm or neutral
 * buttons; each helper idles the looper so posted work has run. restart pauses the activity and
 * starts a fresh one, which is how persistence is checked. The InjectedKeys shadow records the key
 * codes sent to the input manager. restore puts back os.name and waits out the instruments
 * dialog's timer after each test.
 */
package com.renvomex.android.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.input.InputManagerGlobal;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvomex.eula.ImageResources;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The menus and dialogs, each opened from Main's own menu or buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MenusAndDialogsTest.InjectedKeys.class)
public class MenusAndDialogsTest {

	/** The host's key injection: records the key codes that reach it. */
	@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
	public static class InjectedKeys {
		/**
		 * The os.name test waits with Thread.sleep for keys to arrive, so adds come from outside
		 * the test thread. The list is static, so it outlives shadow instances, and restore
		 * empties it after each test.
		 */
		static final List<Integer> keys = Collections.synchronizedList(new ArrayList<Integer>());

		@Implementation
		protected boolean injectInputEvent(InputEvent event, int mode) {
			// Only key events are expected here; the cast throws ClassCastException for any other
			// InputEvent.
			keys.add(((KeyEvent)event).getKeyCode());
			// Returning true lets the sender carry on as if the key had been delivered.
			return true;
		}
	}

	/**
	 * Read once per test instance, so restore can put back whatever the os.name test overwrote.
	 */
	private final String osName = System.getProperty("os.name");
	/**
	 * Wall-clock time at which the instruments dialog was opened; 0 means it was not opened in
	 * this test.
	 */
	private long instrumentsOpened;

	@After
	public void restore() throws InterruptedException {
		System.setProperty("os.name", osName);
		InjectedKeys.keys.clear();
		// The instruments dialog's hot-info timer fires after a second: let it end within this test.
		if (instrumentsOpened != 0) {
			// Sleeps until 1.2 s after opening, then idles so the timer's posted work runs in this
			// test. Opened 300 ms ago means a 900 ms sleep; max with 0 avoids a negative argument,
			// which sleep rejects.
			Thread.sleep(Math.max(0, instrumentsOpened + 1200 - System.currentTimeMillis()));
			idle();
		}
	}

	private static void idle() {
		// Runs only tasks already due on the main looper; it does not move the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Menu menu(Main main) {
		Menu menu = new RoboMenu(main);
		// A new RoboMenu is filled on each call, so the items reflect Main's current state,
		// including the os.name check.
		main.onCreateOptionsMenu(menu);
		return menu;
	}

	private static void select(Main main, int title) {
		Menu menu = menu(main);
		// Titles are compared with the resource text as strings, so the match follows the strings
		// of the current locale.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(main.getString(title))) {
				// onOptionsItemSelected must report the item as handled.
				assertTrue(main.onOptionsItemSelected(menu.getItem(i)));
				idle();
				return;
			}
		// Throwing here stops a renamed or hidden menu item from passing silently.
		throw new AssertionError("no menu item " + main.getString(title));
	}

	/** Pauses Main (which saves the settings) and starts a new one. */
	private static Main restart(Main main) throws InterruptedException {
		// The old activity is left paused, not destroyed. A second Main is then started, which
		// reads what the first one stored.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		return Launcher.startMain();
	}

	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		idle();
	}

	/** Types a name into a dialog and saves it; returns the message this brings up, if any. */
	private static String save(AlertDialog dialog, String name) {
		((TextView)dialog.findViewById(ViewResourceIds.name)).setText(name);
		int shown = ShadowDialog.getShownDialogs().size();
		click(dialog, ViewResourceIds.save);
		// If more dialogs are shown after the click, a message came up and its text is returned.
		// An unchanged count means the save went through without a message.
		return ShadowDialog.getShownDialogs().size() == shown ? null : message(latest());
	}

	private static AlertDialog savePresetDialog(Main main) {
		select(main, StringResources.chord_presets);
		// The presets dialog's neutral button leads to the save-preset dialog.
		latest().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		return latest();
	}

	private static void confirm() {
		latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void longPress(ListView list, int position) {
		// Calls the long-click listener directly with no view and an id equal to the position.
		// This is enough for listeners that read only the position.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		idle();
	}

	private static ListView list(Dialog dialog) {
		// The list is taken as the first child of the dialog's custom frame, so this works only
		// for dialogs whose custom content begins with the list.
		return (ListView)((ViewGroup)dialog.findViewById(android.R.id.custom)).getChildAt(0);
	}

	private static List<String> items(ListView list) {
		List<String> names = new ArrayList<String>();
		// Each item's toString is compared, so presets and chords are checked by the text they
		// print.
		for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(list.getAdapter().getItem(i).toString());
		return names;
	}

	private static boolean checked(Dialog dialog, int id) {
		return ((android.widget.CompoundButton)dialog.findViewById(id)).isChecked();
	}

	private static String switchLabel(Main main) {
		return ((Button)main.findViewById(ViewResourceIds.switchLayout)).getText().toString();
	}

	private static View closeButton(View view) {
		// A close button is recognised by its text, X with a space on each side. The view tree is
		// searched depth first.
		if (view instanceof Button && " X ".equals(((Button)view).getText().toString())) return view;
		// The instanceof test skips the children of leaves, and the first match found is returned.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++) {
			View found = closeButton(((ViewGroup)view).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	// Settings

	@Test
	public void settingsReachMainAndGuitarAndSurviveRestart() throws Exception {
		Main main = Launcher.startMain();
		select(main, StringResources.settings);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A fresh start has vibration on and right-handed play.
		assertTrue(checked(dialog, ViewResourceIds.setVibration));
		assertTrue(checked(dialog, ViewResourceIds.setRight));
		((CheckBox)dialog.findViewById(ViewResourceIds.setVibration)).setChecked(false);
		((CheckBox)dialog.findViewById(ViewResourceIds.setHitPick)).setChecked(false);
		((RadioButton)dialog.findViewById(ViewResourceIds.setLeft)).setChecked(true);
		// The new values are checked only after dismiss and an idle, since that is when the
		// dialog's changes reach Main.
		dialog.dismiss();
		idle();
		// hitPicking and leftHanded are private fields of the guitar view, read by reflection.
		assertFalse((Boolean)ReflectionHelpers.getField(main.guitarView, "hitPicking"));
		assertTrue((Boolean)ReflectionHelpers.getField(main.guitarView, "leftHanded"));
		ViewGroup selector = (ViewGroup)main.findViewById(ViewResourceIds.chordSelector);
		// Left-handed play moves the layout switch to the front of the chord selector and mirrors
		// its label.
		assertEquals(ViewResourceIds.switchLayout, selector.getChildAt(0).getId());
		assertEquals("||←|", switchLabel(main));

		// The restarted Main must show the same checks and label, read back from what the first
		// one stored.
		main = restart(main);
		select(main, StringResources.settings);
		dialog = ShadowDialog.getLatestDialog();
		assertFalse(checked(dialog, ViewResourceIds.setVibration));
		assertFalse(checked(dialog, ViewResourceIds.setHitPick));
		assertTrue(checked(dialog, ViewResourceIds.setLeft));
		assertEquals("||←|", switchLabel(main));
	}

	@Test
	public void handednessSwapsOnlyOnChangeAndSwapsBack() throws Exception {
		Main main = Launcher.startMain();
		ViewGroup selector = (ViewGroup)main.findViewById(ViewResourceIds.chordSelector);
		// Keeps the first and fourth children so the test can prove that the same view objects
		// come back to their places.
		View[] order = { selector.getChildAt(0), selector.getChildAt(3) };
		select(main, StringResources.settings);
		// Closing settings without a change must leave the order untouched.
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertSame(order[0], selector.getChildAt(0));
		// Switching to left and then back to right must restore the original order.
		for (boolean left : new boolean[] { true, false }) {
			select(main, StringResources.settings);
			Dialog dialog = ShadowDialog.getLatestDialog();
			((RadioButton)dialog.findViewById(left ? ViewResourceIds.setLeft : ViewResourceIds.setRight)).setChecked(true);
			dialog.dismiss();
			idle();
		}
		assertSame(order[0], selector.getChildAt(0));
		assertSame(order[1], selector.getChildAt(3));
		// After swapping back, the touch area is again the first child of its parent.
		assertEquals(0, ((ViewGroup)main.touchArea.getParent()).indexOfChild(main.touchArea));
		assertEquals("|→||", switchLabel(main));
	}

	// Switch layout

	@Test
	public void switchLayoutKeepsSelectedChordInVisibleBars() throws Exception {
		Main main = Launcher.startMain();
		Button toggle = (Button)main.findViewById(ViewResourceIds.switchLayout);
		toggle.performClick();
		idle();
		// One click shows both bars.
		assertEquals(2, main.visibleBars);
		assertEquals("|←||", toggle.getText().toString());
		View button = ((ViewGroup)((ViewGroup)main.findViewById(ViewResourceIds.chordBarsContainer)).getChildAt(1)).getChildAt(3);
		int[] at = new int[2];
		button.getLocationOnScreen(at);
		long now = SystemClock.uptimeMillis();
		// A down event at the centre of the second bar's fourth button selects slot 1*7+3 = 10.
		main.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				at[0] + button.getWidth() / 2, at[1] + button.getHeight() / 2, 0));
		assertEquals(10, main.currentChordIndex);
		toggle.performClick();
		idle();
		// Collapsing hides the bar that holds slot 10. The selection then moves into the visible
		// bar, to slot 6, the last slot of the first bar.
		assertEquals(1, main.visibleBars);
		assertEquals(View.GONE, ((View)button.getParent()).getVisibility());
		assertEquals(6, main.currentChordIndex);
		assertEquals("|→||", toggle.getText().toString());
	}

	// Instruments

	@Test
	public void instrumentForAllStringsReloadsItsSounds() throws Exception {
		Main main = Launcher.startMain();
		// Recorded so that restore can wait out the timer this dialog starts.
		instrumentsOpened = System.currentTimeMillis();
		select(main, StringResources.guitar_lab);
		Dialog dialog = main.instrumentDialog;
		assertTrue(dialog.isShowing());
		assertFalse(checked(dialog, ViewResourceIds.one_per_string));
		// With one instrument for all strings, the table's other rows stay invisible.
		assertEquals(View.INVISIBLE, ((ViewGroup)dialog.findViewById(ViewResourceIds.table)).getChildAt(1).getVisibility());
		Spinner first = (Spinner)dialog.findViewById(ViewResourceIds.instrument1);
		// Catalog row 15: its name and its samples (pi6..pi11) are the high piano's.
		assertEquals(main.getString(StringResources.i_pih), ((Map)first.getAdapter().getItem(15)).get("name"));
		// With one per string off, the first spinner sets every string, giving six 15s.
		first.setSelection(15);
		idle();
		assertEquals("[15, 15, 15, 15, 15, 15]", Arrays.toString(main.stringInstruments));
		// The sixth spinner follows the first.
		assertEquals(15, ((Spinner)dialog.findViewById(ViewResourceIds.instrument6)).getSelectedItemPosition());
		dialog.dismiss();
		idle();
		// Dismissing starts a reload, shown by the loading dialog; waitForSounds then waits until
		// it clears.
		assertNotNull(main.loadingDialog);
		Launcher.waitForSounds(main);
		// pi11 is among row 15's samples, while pi1 is outside pi6..pi11.
		assertTrue(shadowOf(main.soundPool).wasResourcePlayed(RawResourceIds.pi11));
		assertFalse(shadowOf(main.soundPool).wasResourcePlayed(RawResourceIds.pi1));
	}

	@Test
	public void instrumentRowsShowLocksAndOnePerStringDrivesEachString() throws Exception {
		Main main = Launcher.startMain();
		instrumentsOpened = System.currentTimeMillis();
		select(main, StringResources.guitar_lab);
		Dialog dialog = main.instrumentDialog;
		Spinner first = (Spinner)dialog.findViewById(ViewResourceIds.instrument1);
		// rows: free (no lock, no pack), first of a pack (border, lock, pack name), rest of the pack
		View free = first.getAdapter().getDropDownView(1, null, first);
		View violin = first.getAdapter().getDropDownView(2, null, first);
		View viola = first.getAdapter().getDropDownView(3, null, first);
		assertEquals(View.GONE, free.findViewById(ViewResourceIds.locked).getVisibility());
		assertEquals(View.GONE, free.findViewById(ViewResourceIds.packName).getVisibility());
		assertEquals(View.VISIBLE, violin.findViewById(ViewResourceIds.border).getVisibility());
		assertEquals(View.VISIBLE, violin.findViewById(ViewResourceIds.locked).getVisibility());
		assertEquals(main.getString(StringResources.pack_string),
				((TextView)violin.findViewById(ViewResourceIds.packName)).getText().toString());
		assertEquals(View.GONE, viola.findViewById(ViewResourceIds.border).getVisibility());
		assertEquals(View.VISIBLE, viola.findViewById(ViewResourceIds.locked).getVisibility());
		// The closed spinner hides the lock of a locked row; only the drop-down shows it.
		assertEquals(View.GONE, first.getAdapter().getView(2, null, first).findViewById(ViewResourceIds.locked).getVisibility());

		// one per string: the other rows show and each spinner drives its own string only
		((CheckBox)dialog.findViewById(ViewResourceIds.one_per_string)).setChecked(true);
		idle();
		// Checking one per string reveals the string numbers and the last table row.
		assertEquals(View.VISIBLE, dialog.findViewById(ViewResourceIds.number_one).getVisibility());
		assertEquals(View.VISIBLE, ((ViewGroup)dialog.findViewById(ViewResourceIds.table)).getChildAt(5).getVisibility());
		((Spinner)dialog.findViewById(ViewResourceIds.instrument3)).setSelection(8);
		idle();
		// Only the third string follows spinner 3: position 8 lands at index 2.
		assertEquals("[0, 0, 8, 0, 0, 0]", Arrays.toString(main.stringInstruments));
		// back to one for all: the first spinner's choice goes to every string
		((CheckBox)dialog.findViewById(ViewResourceIds.one_per_string)).setChecked(false);
		idle();
		assertEquals("[0, 0, 0, 0, 0, 0]", Arrays.toString(main.stringInstruments));
	}

	// Chord presets

	@Test
	public void presetAppliesAndCurrentChordsAreSaved() throws Exception {
		Main main = Launcher.startMain();
		select(main, StringResources.chord_presets);
		AlertDialog presets = latest();
		ListView list = list(presets);
		// A fresh start lists seven presets. Saved presets are listed after them, from index 7.
		assertEquals(7, list.getAdapter().getCount());
		// Clicking row 1 applies it, closes the dialog and moves the selection to slot 0.
		list.performItemClick(null, 1, 1);
		idle();
		assertFalse(presets.isShowing());
		assertEquals("D", main.chords[0].getName());
		assertEquals("Dadd9", main.chords[13].getName());
		assertEquals(0, main.currentChordIndex);
		// The tone spinner follows the chord in the selected slot.
		assertEquals("D", main.tonesSpinner.getSelectedItem());

		AlertDialog name = savePresetDialog(main);
		// null means no message came up. The save went through, as the toast confirms.
		assertNull(save(name, "Mine"));
		assertFalse(name.isShowing());
		assertEquals(main.getString(StringResources.saved), ShadowToast.getTextOfLatestToast());

		main = restart(main);
		select(main, StringResources.chord_presets);
		list = list(latest());
		// The saved preset keeps all fourteen chord names, checked here at the last slot.
		assertEquals("Mine", items(list).get(7));
		assertEquals("Dadd9", ((ChordPreset)list.getAdapter().getItem(7)).getChords()[13]);
	}

	@Test
	public void presetNamesAreCheckedSortedAndSavedOnesDeleted() throws Exception {
		Main main = Launcher.startMain();
		// A blank name is refused with a message.
		assertEquals(main.getString(StringResources.no_preset_name), save(savePresetDialog(main), " "));
		assertNull(save(savePresetDialog(main), "mine"));
		// Names clash regardless of case: MINE is refused because mine exists.
		assertEquals(main.getString(StringResources.preset_name_already_exists), save(savePresetDialog(main), "MINE"));
		assertNull(save(savePresetDialog(main), "Alpha"));
		select(main, StringResources.chord_presets);
		ListView list = list(latest());
		// Saved presets follow the seven built-in ones in sorted order: Alpha before mine.
		assertEquals(Arrays.asList("Alpha", "mine"), items(list).subList(7, 9));
		longPress(list, 0);
		// A built-in row cannot be deleted; the long press only shows a message.
		assertEquals(main.getString(StringResources.system_preset_not_removable), message(latest()));
		longPress(list, 7);
		assertEquals(String.format(main.getString(StringResources.delete_confirm), "Alpha"), message(latest()));
		// The positive button deletes Alpha, and the open list updates at once.
		confirm();
		assertEquals(Arrays.asList("mine"), items(list).subList(7, 8));

		main = restart(main);
		select(main, StringResources.chord_presets);
		// Seven built-in presets plus the one left, read back after the restart.
		assertEquals(8, list(latest()).getAdapter().getCount());
	}

	// Custom chords and the chord editor

	private static AlertDialog openCustomChords(Main main) {
		// Opened through the main screen's custom chords button, as a user would.
		main.findViewById(ViewResourceIds.mainCustomChords).performClick();
		idle();
		return latest();
	}

	private static AlertDialog newChord(Main main) {
		// The custom chords dialog's neutral button leads to the editor for a new chord.
		openCustomChords(main).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		return latest();
	}

	private static RadioButton fret(Dialog editor, int string, int column) {
		// Fretboard rows are strings and their children are columns. From first fret 1, fret 0 is
		// column 2 and fret n is column n+2. In general, a column c above 2 is first fret + c - 3.
		return (RadioButton)((ViewGroup)((ViewGroup)editor.findViewById(ViewResourceIds.fretboard)).getChildAt(string)).getChildAt(column);
	}

	/** Saves the chord editor with the given root (tone position), first fret and name. */
	private static String save(AlertDialog editor, int root, int firstFret, String suffix) {
		((Spinner)editor.findViewById(ViewResourceIds.root)).setSelection(root);
		((Spinner)editor.findViewById(ViewResourceIds.firstFret)).setSelection(firstFret - 1);
		// The first-fret spinner's items start at 1, so firstFret - 1 is its position. Root is a
		// tone spinner position; in these tests 3 gives C.
		return save(editor, suffix);
	}

	/** Picks a variation on the main screen as a user would (a touch first ends the ignored callbacks). */
	private static void pickVariation(Main main, String suffix) {
		main.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// indexOf returns -1 for a suffix that is not among the variations.
		main.variationsSpinner.setSelection(main.variations.indexOf(suffix));
		idle();
	}

	@Test
	public void customChordIsMadeOpenedAndDeleted() throws Exception {
		Main main = Launcher.startMain();
		AlertDialog editor = newChord(main);
		// prefilled from the current chord C = {0, 1, 0, 2, 3, 0} from fret 1
		assertEquals("C", ((Spinner)editor.findViewById(ViewResourceIds.root)).getSelectedItem());
		assertEquals(1, ((Spinner)editor.findViewById(ViewResourceIds.firstFret)).getSelectedItem());
		// The columns for C's frets from fret 1: fret 0 at column 2, fret 3 at column 5.
		int[] columns = { 2, 3, 2, 4, 5, 2 };
		for (int string = 0; string < 6; string++) assertTrue(fret(editor, string, columns[string]).isChecked());
		// Root position 3 with the prefilled shape saves as Cx9, the first custom chord.
		assertNull(save(editor, 3, 1, "x9"));
		assertEquals("Cx9", main.customChords.get(0).getName());
		pickVariation(main, "x9");
		// Picking the variation puts the custom chord into slot 0, the current one.
		assertEquals("Cx9", main.chords[0].getName());
		assertNull(save(newChord(main), 3, 1, "wide"));

		AlertDialog chords = openCustomChords(main);
		assertEquals(Arrays.asList("Cx9", "Cwide"), items(list(chords)));
		// Clicking a row opens the editor for that chord with its suffix filled in.
		list(chords).performItemClick(null, 0, 0);
		idle();
		editor = latest();
		assertEquals("x9", ((TextView)editor.findViewById(ViewResourceIds.name)).getText().toString());
		click(editor, ViewResourceIds.cancel);
		assertFalse(editor.isShowing());
		// a chord no slot holds leaves the variations of the tone shown, and the selection stays
		longPress(list(chords), 1);
		confirm();
		// After Cwide, at position 1, is gone, x9 is the last variation and is still selected.
		assertEquals("x9", main.variations.get(main.variations.size() - 1));
		assertEquals("x9", main.variationsSpinner.getSelectedItem());
		longPress(list(chords), 0);
		assertEquals(String.format(main.getString(StringResources.delete_confirm), "Cx9"), message(latest()));
		confirm();
		assertTrue(main.customChords.isEmpty());
		// Deleting Cx9, which slot 0 held, sets that slot back to its root, C.
		assertEquals("C", main.chords[0].getName());
	}

	@Test
	public void chordEditorChecksNamesWarnsSortsPersistsAndUpdatesSlots() throws Exception {
		Main main = Launcher.startMain();
		AlertDialog editor = newChord(main);
		// A blank suffix is refused.
		assertEquals(main.getString(StringResources.no_chord_name), save(editor, 3, 1, " "));
		// Suffix m with root C names Cm, which already exists, so the save is refused.
		assertEquals(String.format(main.getString(StringResources.chord_name_already_exists), "Cm"), save(editor, 3, 1, "m"));
		// the seventh column is the fourth fret from the first: fret 5 + 3 = 8 warns but saves
		fret(editor, 0, 6).setChecked(true);
		assertNull(save(editor, 3, 5, "x"));
		assertEquals(main.getString(StringResources.very_high_fret), ShadowToast.getTextOfLatestToast());
		// Column 6 from first fret 5 is 5 + 6 - 3 = 8, stored for the first string.
		assertEquals(8, main.customChords.get(0).getFrets()[0]);
		assertEquals(String.format(main.getString(StringResources.chord_name_already_exists), "Cx"),
				save(newChord(main), 3, 1, "x"));
		assertNull(save(newChord(main), 0, 1, "y"));
		// A second C chord, saved so the sort order of the variations can be checked.
		assertNull(save(newChord(main), 3, 1, "z"));
		// sorted, so both C chords follow the base variations shown for root C
		assertEquals(Arrays.asList("x", "z"), main.variations.subList(main.variations.size() - 2, main.variations.size()));

		// a slot holding a chord follows its edit, also after a restart
		pickVariation(main, "x");
		// Keeps the slot that holds Cx, to follow it through the edit and the restart.
		int slot = main.currentChordIndex;
		AlertDialog chords = openCustomChords(main);
		// The row is found with indexOf on the slot's chord, so the chord in the slot and the one
		// in the list must be equal.
		list(chords).performItemClick(null, main.customChords.indexOf(main.chords[slot]), 0);
		idle();
		assertNull(save(latest(), 3, 1, "x2"));
		assertEquals("Cx2", main.chords[slot].getName());
		main = restart(main);
		assertEquals("Cx2", main.chords[slot].getName());
		// Three custom chords remain after the restart: the renamed one plus y and z.
		assertEquals(3, main.customChords.size());
	}

	// About

	@Test
	public void aboutShowsTextImagesEulaAndPrivacyPolicy() throws Exception {
		Main main = Launcher.startMain();
		select(main, StringResources.about);
		AlertDialog about = latest();
		assertTrue(about.isShowing());
		ViewGroup content = (ViewGroup)((ViewGroup)about.findViewById(android.R.id.custom)).getChildAt(0);
		// The about text is a Spanned carrying ImageSpans for the icons and URLSpans for the
		// links.
		Spanned text = (Spanned)((TextView)content.getChildAt(0)).getText();
		assertTrue(text.toString().contains("A guitar you play on the screen."));
		List<Integer> images = new ArrayList<Integer>();
		int facebook = -1;
		for (ImageSpan image : text.getSpans(0, text.length(), ImageSpan.class)) {
			// Collects the resource id each icon's drawable was created from. The ids are then
			// sorted, so the check ignores their order in the text.
			images.add(shadowOf(image.getDrawable()).getCreatedFromResId());
			// The start of this icon's span marks where to look for the link beneath it.
			if (images.get(images.size() - 1) == ImageResources.facebook) facebook = text.getSpanStart(image);
		}
		Collections.sort(images);
		assertEquals(Arrays.asList(ImageResources.facebook, ImageResources.renvomex, ImageResources.twitter,
				ImageResources.website, ImageResources.youtube), images);
		// a tap on the facebook icon clicks the link under it, as LinkMovementMethod does; it opens its own
		// address, and the written address keeps its "/"
		TextView view = (TextView)content.getChildAt(0);
		// The URLSpan covering that one character is clicked directly.
		text.getSpans(facebook, facebook + 1, URLSpan.class)[0].onClick(view);
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://example.com/facebook", link.getDataString());
		URLSpan[] links = view.getUrls();
		assertEquals("https://example.com/", links[links.length - 1].getURL());
		// The second child opens the licence agreement dialog, and the third starts the privacy
		// policy intent.
		content.getChildAt(1).performClick();
		idle();
		assertTrue(message(latest()).contains("End User License Agreement"));
		content.getChildAt(2).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(main.getString(StringResources.privacy_policy_url), intent.getDataString());
	}

	// More apps

	@Test
	public void moreAppsOpensItsUrlAndOnlyLogsWhenNothingHandlesIt() throws Exception {
		Main main = Launcher.startMain();
		select(main, StringResources.more_apps);
		// The first selection starts an activity for the more-apps URL.
		assertEquals(main.getString(StringResources.more_apps_url), shadowOf(main).getNextStartedActivity().getDataString());
		// From here on, startActivity fails when no activity resolves the intent. select still
		// asserts the item was handled, so Main must catch that failure.
		shadowOf(main.getApplication()).checkActivities(true);
		select(main, StringResources.more_apps);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	// QNX

	@Test
	public void qnxAddsCloseButtonsSendingBackAndMenuItemSendingMenu() throws Exception {
		Main main = Launcher.startMain();
		// The normal menu has eight items.
		assertEquals(8, menu(main).size());
		select(main, StringResources.chord_presets);
		// Dialogs have no close button while os.name keeps its usual value.
		assertNull(closeButton(latest().getWindow().getDecorView()));

		// Dialogs and menus built after this line see the new os.name.
		System.setProperty("os.name", "QNX");
		select(main, StringResources.settings);
		closeButton(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
		select(main, StringResources.chord_presets);
		closeButton(latest().getWindow().getDecorView()).performClick();
		// The keys are counted only at the end. The two close buttons and the extra menu item
		// together send six: four back and two menu.
		Menu menu = menu(main);
		// With the new os.name the menu gains a ninth item.
		assertEquals(9, menu.size());
		main.onOptionsItemSelected(menu.getItem(8));
		// The keys arrive from outside the test thread, so the test polls up to 100 times every 20
		// ms, about 2 s, for all six.
		for (int i = 0; i < 100 && InjectedKeys.keys.size() < 6; i++) Thread.sleep(20);
		assertEquals(6, InjectedKeys.keys.size());
		assertEquals(4, Collections.frequency(InjectedKeys.keys, KeyEvent.KEYCODE_BACK));
		assertEquals(2, Collections.frequency(InjectedKeys.keys, KeyEvent.KEYCODE_MENU));
	}
}
