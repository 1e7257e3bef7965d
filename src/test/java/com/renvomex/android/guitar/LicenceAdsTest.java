/*
 * Checks the licence flow and the two ad chains of Main by moving the main looper's clock instead
 * of waiting in real time. idle(millis) advances the clock, and openMenuDialog selects a menu item
 * by its title. field and network read private state by reflection, which shows which network a
 * chain is currently on. Each test starts Main with its sounds loaded, then drives pauses,
 * resumes, destroys and dialogs and reads the chain state between steps.
 */
package com.renvomex.android.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;
import com.millennialmedia.android.MMAdView;
import com.renvomex.ads.AdsChain;
import com.renvomex.ads.interstitial.Interstitial;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The licence check and the ad chains, through their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LicenceAdsTest {
	private static void idle(long millis) {
		// idleFor runs every task that falls due within the given time, so Main's delays pass
		// without real waiting. idle(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void openSettings(Main main) {
		openMenuDialog(main, "Settings");
	}

	private static void openMenuDialog(Main main, String title) {
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// Every item whose title matches is selected, not only the first. An unknown title selects
		// nothing and fails no assertion here.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title)) main.onOptionsItemSelected(menu.getItem(i));
		idle(0);
	}

	private static Object field(Class<?> type, String name, Object owner) throws Exception {
		Field field = type.getDeclaredField(name);
		// setAccessible lets the test read private fields. A renamed field throws
		// NoSuchFieldException and fails the test.
		field.setAccessible(true);
		return field.get(owner);
	}

	/** The simple class name of a chain's current network, or null between two. */
	private static String network(Object chain) throws Exception {
		// The field is looked up on AdsChain, so the object passed must be an instance of it, or
		// field.get throws.
		Object link = field(AdsChain.class, "currentLink", chain);
		// Only the simple class name is compared, so the order checks do not depend on packages.
		return link == null ? null : link.getClass().getSimpleName();
	}

	@Test
	public void refusedLicenceSendsToTheStoreAndFinishes() throws Exception {
		Main main = Launcher.startMain();
		// checkLicense shows its progress dialog at once, but the answer comes only when the
		// looper runs. That is why the dialog still shows until idle(0).
		main.checkLicense();
		ProgressDialog checking = (ProgressDialog)ShadowDialog.getLatestDialog();
		assertTrue(checking.isShowing());
		assertEquals(main.getString(R.string.checking_license), shadowOf(checking).getMessage().toString());
		idle(0);
		assertFalse(checking.isShowing());
		assertEquals(main.getString(R.string.not_licensed), ShadowToast.getTextOfLatestToast());
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store intent must carry the app's own package id.
		assertEquals("market://details?id=com.renvomex.android.guitar", store.getDataString());
		assertTrue(main.isFinishing());
	}

	@Test
	public void licenceApplicationErrorAnswersRetry() throws Exception {
		Main main = Launcher.startMain();
		main.checkLicense();
		Dialog checking = ShadowDialog.getLatestDialog();
		new LicenseCallback(main).c(3);   // the checker's applicationError answer
		assertFalse(checking.isShowing());
		assertEquals(main.getString(R.string.retry_license), ShadowToast.getTextOfLatestToast());
		// Unlike a refusal, this path must finish the activity without starting any other
		// activity.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.isFinishing());
	}

	@Test
	public void bannerChainMovesOnAtNoFillAndFollowsTheLifecycle() throws Exception {
		Main main = Launcher.startMain();
		// The ad container's first child holds one view per network tried so far, added in the
		// order they were tried.
		ViewGroup links = (ViewGroup)((ViewGroup)main.findViewById(R.id.ad)).getChildAt(0);
		assertEquals(1, links.getChildCount());
		assertTrue(links.getChildAt(0) instanceof AdView);
		// 16.5 s covers one second to the first no-fill, plus 15 s before the next network, plus
		// 0.5 s to spare.
		idle(16500);   // no fill after a second, the next network 15 s on
		// A network that gave no fill is hidden, not removed. Child indexes therefore keep the
		// order in which networks were tried.
		assertEquals(View.GONE, links.getChildAt(0).getVisibility());
		assertTrue(links.getChildAt(1) instanceof AdLayout);

		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		idle(30000);   // the paused network's answer does not end it
		// Still two children, so no third network was added while paused.
		assertEquals(2, links.getChildCount());
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
		// after the last, back to the first and round again: each network asks again in its turn
		List<String> seen = new ArrayList<String>();
		// Polls every 500 ms for at most 240 rounds, 120 s in all, and stops once six switches
		// have been seen.
		for (int i = 0; i < 240 && seen.size() < 6; i++, idle(500)) {
			String network = network(field(Main.class, "topAd", main));
			// A network is recorded only when it differs from the last one seen. Repeated polls of
			// the same network and nulls between networks add nothing.
			if (network != null && (seen.isEmpty() || !network.equals(seen.get(seen.size() - 1)))) seen.add(network);
		}
		assertEquals(Arrays.asList("AmazonBannerAdapter", "MillennialBannerAdapter", "AdMobBannerAdapter",
				"AmazonBannerAdapter", "MillennialBannerAdapter", "AdMobBannerAdapter"), seen);
		// Across rounds, visibility follows the current network: the first network's view shows
		// again and the third's is hidden.
		assertTrue(links.getChildAt(2) instanceof MMAdView);
		assertEquals(View.VISIBLE, links.getChildAt(0).getVisibility());
		assertEquals(View.GONE, links.getChildAt(2).getVisibility());

		// Destroyed between two networks: the height kept over the switch goes, and the chain stays put.
		Object chain = field(Main.class, "topAd", main);
		// Waits, at most 120 s, until the chain sits between two networks.
		for (int i = 0; i < 240 && network(chain) != null; i++) idle(500);
		// Between networks the container keeps a minimum height, so its space does not collapse
		// during the switch.
		assertTrue(links.getMinimumHeight() > 0);
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
		// Destroy sets that minimum height back to 0.
		assertEquals(0, links.getMinimumHeight());
		idle(30000);
		// Still no network 30 s after destroy, so the chain did not move on.
		assertNull(network(chain));
	}

	@Test
	public void interstitialChainLoadsAndCarriesAPendingShow() throws Exception {
		Main main = Launcher.startMain();
		Interstitial chain = (Interstitial)field(Main.class, "interstitialAd", main);
		// Expected order of the interstitial networks. The first comes back fifth, so the chain
		// wraps after four.
		String[] networks = {"AdMobAdapter", "AmazonAdapter", "AppFloodAdapter", "MillennialAdapter", "AdMobAdapter"};
		for (String network : networks) {
			// Each round lasts 6 s: 0.5 s to see the network, then 5.5 s to cover one second to
			// the no-fill plus five to the next load.
			idle(500);
			assertEquals(network, network(chain));
			idle(5500);   // no fill after a second, the load goes on 5 s later
		}
		// Five rounds of 6 s mean about 30 s since start.
		openSettings(main);   // within the interval since boot: no show
		assertFalse(chain.isPending());
		ShadowDialog.getLatestDialog().dismiss();
		idle(0);

		// About 180 s later the interval has passed, so opening settings asks for a show.
		idle(180000);
		openSettings(main);
		assertTrue(chain.isPending());
		// isPending reports a show that is waiting and isShowRequested the request itself; both
		// are set while no network has filled.
		assertTrue(chain.isShowRequested());
		idle(3000);   // three networks failed since, each handing the show on
		assertTrue(chain.isPending());
		ShadowDialog.getLatestDialog().dismiss();
		idle(0);
		// Closing the dialog clears the pending show.
		assertFalse(chain.isPending());
		idle(30000);
		assertFalse(chain.isPending());
		openSettings(main);   // within the interval since the last show
		assertFalse(chain.isPending());
		ShadowDialog.getLatestDialog().dismiss();

		idle(180000);   // the chord presets dialog asks for a show too, and clears it on closing
		openMenuDialog(main, "Chord presets");
		assertTrue(chain.isPending());
		ShadowDialog.getLatestDialog().dismiss();
		idle(0);
		assertFalse(chain.isPending());
	}

	@Test
	public void interstitialShowAskedBetweenNetworksIsThrottledAndHandedOn() throws Exception {
		Main main = Launcher.startMain();
		Interstitial chain = (Interstitial)field(Main.class, "interstitialAd", main);
		// 182 s in, the chain sits between two networks when settings opens.
		idle(182000);
		assertNull(network(chain));
		openSettings(main);
		assertTrue(chain.isPending());
		idle(5000);
		// Within 5 s a network is loading and the show is still pending, so the request passed to
		// it.
		assertNotNull(network(chain));
		assertTrue(chain.isPending());
		ShadowDialog.getLatestDialog().dismiss();
		idle(2000);
		// Two seconds after closing, the chain is again between networks.
		assertNull(network(chain));
		openSettings(main);   // within the interval since the last show
		assertFalse(chain.isPending());
	}
}
