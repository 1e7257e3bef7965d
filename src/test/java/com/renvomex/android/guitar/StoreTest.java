/*
 * Launches Main under Robolectric with the Google, Amazon and Samsung billing libraries, whose
 * ownership the tests set through static setOwned calls, then checks which instruments lock, which
 * buy buttons show, how the store chooser and purchase caches behave, and when the hot info
 * appears. Tests open dialogs through the options menu by title and run the main looper after each
 * click so listeners finish before the assertions. Ownership, started purchases, the hot-info flag
 * and the animals pack expiry are all static, so tearDown puts every one back.
 */
package com.renvomex.android.guitar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.android.vending.billing.GoogleBillingAdapterImpl;
import com.renvomex.billing.BillingAdapter;
import com.renvomex.billing.BillingAdapterFactory;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** The store, its billing wrappers and caches, hot info. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/**
	 * Samsung item ids; in these tests the first unlocks the string pack and the second the wind
	 * pack.
	 */
	private static final String[] SAMSUNG_ITEMS = {"000000000001", "000000000003"};
	private Main main;
	/**
	 * Captured before each test so tearDown can restore the expiry that billingRules changes.
	 */
	private Calendar animalsExpiry = Catalog.packs[5].expiry;

	@Before
	public void setUp() throws Exception {
		// Keeps the hot info, which opens a second after the instruments dialog, out of the
		// tests that are not about it.
		hotInfoShown(true);
	}

	@After
	public void tearDown() throws Exception {
		// The instruments dialog's hot-info timer fires a second after it opens: let it land here.
		if (main != null && main.instrumentDialog != null) {
			// Real sleep past the one-second timer, then idle, so its posted dialog appears here
			// and not in the next test.
			Thread.sleep(1100);
			idle();
		}
		hotInfoShown(false);
		// Ownership is static; clearing it keeps one test's purchases out of the next.
		for (Pack pack : Catalog.packs) GoogleBillingAdapterImpl.setOwned(pack.key, false);
		PurchasingManager.setOwned("pack_percussion", false);
		for (String item : SAMSUNG_ITEMS) com.sec.android.iap.lib.a.a.setOwned(item, false);
		GoogleBillingAdapterImpl.startedPurchases().clear();
		Catalog.packs[5].expiry = animalsExpiry;
	}

	private static void hotInfoShown(boolean shown) throws Exception {
		// dialogShown is a static field, hence the null target passed to setBoolean.
		Field field = Class.forName("com.renvomex.eula.HotInfoDialog").getDeclaredField("dialogShown");
		field.setAccessible(true);
		field.setBoolean(null, shown);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void select(Main main, String title) {
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// Rebuilds the menu through Main each time and clicks the first item whose title matches
		// exactly.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title)) {
				main.onOptionsItemSelected(menu.getItem(i));
				idle();
				return;
			}
		fail("no menu item " + title);
	}

	/** Uses the billing key as Main.onCreate does with its shipped one. */
	private static void useBilling(Main main, String key) {
		// The new adapter replaces the one made at launch; Main becomes its listener before
		// register and onComplete run.
		main.billing = BillingAdapterFactory.createAdapter(key, main);
		main.billing.setListener(main);
		main.billing.register();
		main.onComplete();
	}

	/** The instruments drop-down row at this position, as the spinner's list shows it. */
	private View row(int position) {
		Spinner spinner = (Spinner)main.instrumentDialog.findViewById(R.id.instrument1);
		// A fresh drop-down row built by the adapter, so it shows ownership as it stands at call
		// time.
		return spinner.getAdapter().getDropDownView(position, null, spinner);
	}

	private boolean locked(int position) {
		// A row counts as locked while its lock icon is visible.
		return row(position).findViewById(R.id.locked).getVisibility() == View.VISIBLE;
	}

	private int buyButton(String key) {
		// Returns the visibility of the pack's buy button; an unknown key fails the test.
		for (Pack pack : Catalog.packs)
			if (pack.key.equals(key)) return main.instrumentDialog.findViewById(pack.buyRes).getVisibility();
		throw new AssertionError(key);
	}

	private void end() {
		// Pause, stop and destroy in lifecycle order, so teardown work such as the billing deinit
		// runs before the later assertions.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
	}

	@Test
	public void googlePacksUnlockWhenRestoredAndAmazonPacksWhenBought() throws Exception {
		main = Launcher.startMain();
		select(main, "Instruments");
		// Nothing is owned at launch, so every pack's buy button shows.
		for (Pack pack : Catalog.packs) assertEquals(View.VISIBLE, buyButton(pack.key));
		assertTrue(locked(9));    // clarinet, wind pack
		assertFalse(locked(8));   // flute, free
		// Buying the wind pack and tapping the locked xylophone row each start a Google purchase,
		// yet ownership stays unchanged, so nothing unlocks.
		main.instrumentDialog.findViewById(R.id.buy_pack_wind).performClick();
		row(17).performClick();   // xylophone, percussion pack
		idle();
		assertEquals(Arrays.asList("pack_wind", "pack_percussion"), GoogleBillingAdapterImpl.startedPurchases());
		assertTrue(locked(9));
		assertEquals(View.VISIBLE, buyButton("pack_wind"));

		// Ownership set here appears only after Restore purchases queries the adapter again.
		GoogleBillingAdapterImpl.setOwned("pack_wind", true);
		select(main, "Restore purchases");
		assertFalse(locked(9));
		assertEquals(View.GONE, buyButton("pack_wind"));
		assertEquals(View.VISIBLE, buyButton("pack_percussion"));
		assertTrue(locked(17));

		// AMAZON: a buy answers unpaid until the test marks the pack owned; the cached row is read back by a new Main.
		useBilling(main, "AMAZON");
		idle();
		main.instrumentDialog.findViewById(R.id.buy_pack_percussion).performClick();
		idle();
		// The first Amazon buy answers unpaid, so the row stays locked; the second, after
		// setOwned, unlocks it.
		assertTrue(locked(17));
		PurchasingManager.setOwned("pack_percussion", true);
		main.instrumentDialog.findViewById(R.id.buy_pack_percussion).performClick();
		idle();
		assertFalse(locked(17));
		// A new Main with Amazon billing finds the pack in the cache without any buy in between.
		main = Launcher.startMain();
		useBilling(main, "AMAZON");
		idle();
		assertTrue(main.isInstrumentUnlocked(Catalog.instruments[17]));
	}

	@Test
	public void storeChooserBuysThroughTheChosenWrapper() throws Exception {
		main = Launcher.startMain();
		// With three keys, each buy first opens a chooser listing the stores in key order.
		useBilling(main, "GOOGLE,AMAZON,SAMSUNG");
		select(main, "Instruments");
		String[][] rows = {{"Google Play", "Buy through Google Play.", "google"},
				{"Amazon Appstore", "Buy through the Amazon Appstore.", "amazon"},
				{"Samsung Apps", "Buy through Samsung Apps.", "samsung"}};
		for (int choice = 0; choice < 3; choice++) {
			main.instrumentDialog.findViewById(R.id.buy_pack_wind).performClick();
			idle();
			AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
			ListView list = chooser.getListView();
			assertEquals(3, list.getAdapter().getCount());
			View item = list.getAdapter().getView(choice, null, list);
			assertEquals(rows[choice][0], ((TextView)item.findViewById(R.id.name)).getText().toString());
			assertEquals(rows[choice][1], ((TextView)item.findViewById(R.id.desc)).getText().toString());
			// Logo resource looked up by name, e.g. wrapper_samsung_logo for the third row.
			int logo = main.getResources().getIdentifier("wrapper_" + rows[choice][2] + "_logo", "drawable", main.getPackageName());
			assertEquals(logo, shadowOf(((ImageView)item.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
			// Only the Samsung item is owned, and only just before its choice, so only choice 2
			// unlocks the clarinet row.
			if (choice == 2) com.sec.android.iap.lib.a.a.setOwned("000000000003", true);
			list.performItemClick(item, choice, choice);
			idle();
			assertEquals(choice == 2, !locked(9));
		}
		// Only the Google choice starts a Google purchase; the Amazon choice adds none to this
		// list.
		assertEquals(Arrays.asList("pack_wind"), GoogleBillingAdapterImpl.startedPurchases());
		assertEquals(View.GONE, buyButton("pack_wind"));
	}

	@Test
	public void samsungCacheKeepsPurchasesPerDeviceAndClosesOnDeinit() throws Exception {
		main = Launcher.startMain();
		useBilling(main, "SAMSUNG");
		// Item 1 owned before Restore gives the string pack; the wind pack's item is not owned
		// yet.
		com.sec.android.iap.lib.a.a.setOwned("000000000001", true);
		select(main, "Restore purchases");
		assertTrue(main.isInstrumentUnlocked(Catalog.instruments[2]));   // violin, string pack
		assertFalse(main.isInstrumentUnlocked(Catalog.instruments[9]));
		com.sec.android.iap.lib.a.a.setOwned("000000000003", true);
		select(main, "Instruments");
		main.instrumentDialog.findViewById(R.id.buy_pack_wind).performClick();
		idle();
		assertEquals(View.GONE, buyButton("pack_wind"));
		assertFalse(locked(9));

		// With ownership cleared only the cache is left, and a second adapter on the same
		// ANDROID_ID still reads two items from it.
		for (String item : SAMSUNG_ITEMS) com.sec.android.iap.lib.a.a.setOwned(item, false);
		BillingAdapter sameDevice = BillingAdapterFactory.createAdapter("SAMSUNG", main);
		assertEquals(2, sameDevice.getOwnedCounts().size());
		sameDevice.deinit();
		// Another ANDROID_ID sees an empty cache, so purchases are kept per device.
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
		BillingAdapter otherDevice = BillingAdapterFactory.createAdapter("SAMSUNG", main);
		assertTrue(otherDevice.getOwnedCounts().isEmpty());
		otherDevice.deinit();

		// Once Main is destroyed its adapter's cache is closed, and reading it throws.
		end();
		try {
			main.billing.getOwnedCounts();
			fail("the cache is still open after deinit");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void stringOnALockedInstrumentIsResetAndMainRestarts() throws Exception {
		main = Launcher.startMain();
		GoogleBillingAdapterImpl.setOwned("pack_wind", true);
		select(main, "Restore purchases");
		select(main, "Instruments");
		((Spinner)main.instrumentDialog.findViewById(R.id.instrument1)).setSelection(9);
		// Advancing the main looper's clock 100 ms lets the selection's delayed handling run,
		// after which all six strings use instrument 9.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		assertArrayEquals(new int[] {9, 9, 9, 9, 9, 9}, main.stringInstruments);
		assertFalse(main.isFinishing());

		GoogleBillingAdapterImpl.setOwned("pack_wind", false);
		select(main, "Restore purchases");
		// Once the wind pack is gone every string falls back to instrument 0 and Main finishes.
		assertArrayEquals(new int[6], main.stringInstruments);
		assertTrue(main.isFinishing());
		// end() lets Main save its strings and start its replacement, a new Main activity.
		end();
		assertEquals(0, main.getPreferences(0).getInt("stringInstrument0", -1));
		assertEquals(Main.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** The message of the alert showing once the hot-info timer has fired, if any. */
	private static String alertAfterTimer() throws InterruptedException {
		// Waits in real time past the one-second timer, then idles so the alert it posts is shown.
		Thread.sleep(1100);
		idle();
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// null when no alert is showing, for example because the hot info was already accepted.
		return latest != null && latest.isShowing() ? shadowOf(latest).getMessage().toString() : null;
	}

	@Test
	public void hotInfoShowsOncePerVersionUntilAccepted() throws Exception {
		// Clears the flag that setUp set, so this test sees the hot info.
		hotInfoShown(false);
		main = Launcher.startMain();
		String hotInfo = main.getString(R.string.hotinfo);
		select(main, "Instruments");
		assertEquals(hotInfo, alertAfterTimer());
		// Accepting with the positive button keeps the next Main from showing it again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		main = Launcher.startMain();
		select(main, "Instruments");
		assertNotEquals(hotInfo, alertAfterTimer());

		// A higher version code brings the hot info back once more.
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).setLongVersionCode(2);
		main = Launcher.startMain();
		select(main, "Instruments");
		assertEquals(hotInfo, alertAfterTimer());
	}

	/** Clicks a buy button and picks a store from the chooser. */
	private void buyThrough(int buyButton, int store) {
		main.instrumentDialog.findViewById(buyButton).performClick();
		idle();
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// store is the chooser row, in billing key order: 0 is the first wrapper.
		list.performItemClick(list.getAdapter().getView(store, null, list), store, store);
		idle();
	}

	@Test
	public void billingRules() throws Exception {
		main = Launcher.startMain();
		// Available packs go first in the buy bar.
		Catalog.packs[5].expiry = new GregorianCalendar(2999, 0, 1);
		// Owned counts of a comma list add up across its wrappers.
		useBilling(main, "GOOGLE,SAMSUNG");
		GoogleBillingAdapterImpl.setOwned("pack_wind", true);
		com.sec.android.iap.lib.a.a.setOwned("000000000003", true);
		select(main, "Instruments");
		// Row 1 is Samsung for the key GOOGLE,SAMSUNG, and the buy refreshes counts from both
		// wrappers.
		buyThrough(R.id.buy_pack_wind, 1);
		Map counts = main.billing.getOwnedCounts();
		// Google and Samsung both own the wind pack, so its count is 2 and no other pack appears.
		assertEquals(2, counts.get("pack_wind"));
		assertEquals(1, counts.size());
		ViewGroup buyBar = (ViewGroup)main.instrumentDialog.findViewById(R.id.buy_sub_bar);
		assertEquals(R.id.buy_pack_animals, buyBar.getChildAt(0).getId());
		assertEquals(R.id.buy_pack_string, buyBar.getChildAt(1).getId());

		// With every pack owned the buy bar goes.
		for (Pack pack : Catalog.packs) GoogleBillingAdapterImpl.setOwned(pack.key, true);
		// Buying through Google, row 0, refreshes the dialog now that every pack is owned.
		buyThrough(R.id.buy_pack_string, 0);
		assertEquals(View.GONE, main.instrumentDialog.findViewById(R.id.buy_bar).getVisibility());

		// An unknown key is refused, alone or in a list.
		for (String key : new String[] {"PAYPAL", "GOOGLE,PAYPAL"}) {
			try {
				BillingAdapterFactory.createAdapter(key, main);
				fail(key);
			} catch (RuntimeException e) {
				// The message names the unknown key, also when it comes after a valid one in a
				// list.
				assertEquals("Billing adapter 'PAYPAL' not implemented", e.getMessage());
			}
		}
	}
}
