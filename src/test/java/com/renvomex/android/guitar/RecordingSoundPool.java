/*
 * Overrides SoundPool's load, play, stop and setRate under Robolectric and logs each call in
 * order, so tests can read back what Main asked of each pool through Shadow.extract.
 */
package com.renvomex.android.guitar;

import android.content.Context;
import android.media.SoundPool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The device's SoundPool in the tests: gives each play its own stream id and keeps, in order, the
 * samples loaded, the plays asked for and the stops and rate changes. With loaded false a play
 * answers 0, as for a sample not decoded yet.
 */
@Implements(SoundPool.class)
public class RecordingSoundPool extends ShadowSoundPool {
	/**
	 * One switch for every pool; volatile so a change made on the test thread is seen by other
	 * threads.
	 */
	static volatile boolean loaded = true;
	/**
	 * Shared by all pools, so stream ids never repeat across them.
	 */
	private static final AtomicInteger lastStream = new AtomicInteger();
	/**
	 * Copy-on-write lists let other threads add entries while the test reads.
	 */
	final List<Integer> loads = new CopyOnWriteArrayList<Integer>();
	final List<Playback> plays = new CopyOnWriteArrayList<Playback>();
	/** "stop STREAM" and "rate STREAM RATE". */
	final List<String> changes = new CopyOnWriteArrayList<String>();

	@Implementation
	protected int load(Context context, int resId, int priority) {
		loads.add(resId);
		return super.load(context, resId, priority);
	}

	@Implementation(minSdk = 34)
	protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerIId) {
		plays.add(new Playback(soundId, left, right, priority, loop, rate));
		// Ids start at 1, so 0 is never a real stream.
		return loaded ? lastStream.incrementAndGet() : 0;
	}

	@Implementation
	protected void stop(int streamId) {
		changes.add("stop " + streamId);
	}

	@Implementation
	protected void setRate(int streamId, float rate) {
		changes.add("rate " + streamId + " " + rate);
	}
}
