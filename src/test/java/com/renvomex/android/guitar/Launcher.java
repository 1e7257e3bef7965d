/*
 * Drives Main outside the normal test run. main runs the single test through JUnitCore. startMain
 * takes the activity through create, start, resume and visible. waitForSounds spins the main
 * looper until loadingDialog is cleared. The start test prints the two chord bars, the spinner
 * selections and the menu titles, then renders the decor view with the guitar view painted over it
 * into a PNG. Other tests reuse startMain and waitForSounds, so each starts from a screen whose
 * sounds have loaded.
 */
package com.renvomex.android.guitar;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/**
 * README's start command: runs Main under Robolectric as the host would, prints what the main
 * screen shows and writes a PNG of the window to target/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	public static void main(String[] args) {
		// JUnitCore honours the RunWith annotation, so the test runs in the Robolectric
		// environment even when started from a plain main.
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
		// The exit status is 0 only when the test passed and 1 otherwise, so a calling script can
		// check it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Starts Main as the host does and lets its sounds load. */
	static Main startMain() throws InterruptedException {
		// visible() attaches the window, so views are measured and laid out before the picture is
		// taken.
		Main main = Robolectric.buildActivity(Main.class).create().start().resume().visible().get();
		waitForSounds(main);
		return main;
	}

	/** Lets the main looper run until the loading-sounds dialog is gone. */
	static void waitForSounds(Main main) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		// Waits at most 200 times 50 ms, about 10 s. If loadingDialog is still set after that, the
		// method returns anyway and start reports still loading.
		for (int i = 0; i < 200 && main.loadingDialog != null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A last idle runs whatever the dialog's dismissal posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() throws Exception {
		Main main = startMain();
		System.out.println("Main screen (" + (main.loadingDialog == null ? "sounds loaded" : "still loading") + ")");
		for (int bar = 0; bar < 2; bar++) {
			StringBuilder line = new StringBuilder("Bar " + (bar + 1) + ":");
			for (int slot = 0; slot < 7; slot++) {
				// Slots are numbered bar by bar, seven to a bar. The second bar's fourth slot is
				// 1*7+3 = 10.
				int index = bar * 7 + slot;
				String name = main.chords[index].getName();
				// The current slot is printed in brackets, for example [C].
				line.append(' ').append(index == main.currentChordIndex ? "[" + name + "]" : name);
			}
			System.out.println(line);
		}
		System.out.println("Tone: " + main.tonesSpinner.getSelectedItem()
				+ "  Variation: " + main.variationsSpinner.getSelectedItem());
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		StringBuilder items = new StringBuilder("Menu:");
		for (int i = 0; i < menu.size(); i++) items.append(" | ").append(menu.getItem(i).getTitle());
		System.out.println(items);

		View root = main.getWindow().getDecorView();
		// The decor view must already be laid out. A zero width or height makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		// A SurfaceView's own drawing is not part of the window's, so the Guitar view is drawn in
		// its place.
		int[] at = new int[2], rootAt = new int[2];
		// Both positions are in window coordinates, so their difference places the guitar picture
		// relative to the decor view's top-left corner.
		main.guitarView.getLocationInWindow(at);
		root.getLocationInWindow(rootAt);
		Bitmap guitar = Bitmap.createBitmap(main.guitarView.getWidth(), main.guitarView.getHeight(), Bitmap.Config.ARGB_8888);
		// Painting into the guitar view's own bitmap first lets it be copied into the window
		// picture at its offset.
		main.guitarView.onDraw(new Canvas(guitar));
		canvas.drawBitmap(guitar, at[0] - rootAt[0], at[1] - rootAt[1], null);
		File png = new File("target/main-screen.png");
		// mkdirs creates target/ when it is missing. The relative path resolves against the
		// working directory.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window picture: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
	}
}
