/*
 * Checks Main's first screen after startMain. It covers the fourteen default chord buttons across
 * the two bars, the bold first slot, the default tone and variation, a single visible bar and the
 * banner container.
 */
package com.renvomex.android.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startShowsTheChordBarsSpinnersAndBanner() throws Exception {
		Main main = Launcher.startMain();
		assertNull("loading dialog closed once the sounds are loaded", main.loadingDialog);
		ViewGroup bars = (ViewGroup) main.findViewById(ViewResourceIds.chordBarsContainer);
		String[] expected = { "C", "Dm", "Em", "F", "G", "Am", "Bº", "Cmaj7", "Dm7", "Em7", "Fmaj7", "G7", "Gsus4", "Cadd9" };
		for (int i = 0; i < 14; i++) {
			// i / 7 picks the bar and i % 7 the button, so i = 10 is bar 1, button 3.
			TextView button = (TextView) ((ViewGroup) bars.getChildAt(i / 7)).getChildAt(i % 7);
			assertEquals(expected[i], button.getText().toString());
			// A button with no typeface counts as normal, so only slot 0, the selected one, must
			// be bold.
			assertEquals(i == 0 ? Typeface.BOLD : Typeface.NORMAL,
					button.getTypeface() == null ? Typeface.NORMAL : button.getTypeface().getStyle());
		}
		assertEquals("C", main.tonesSpinner.getSelectedItem());
		assertEquals("M", main.variationsSpinner.getSelectedItem());
		// The check accepts the second bar being either gone or invisible at start.
		assertTrue("one bar shown", ((ViewGroup) bars.getChildAt(1)).getVisibility() != android.view.View.VISIBLE);
		ViewGroup ad = (ViewGroup) main.findViewById(ViewResourceIds.ad);
		assertEquals("the banner chain's container", 1, ad.getChildCount());
	}
}
