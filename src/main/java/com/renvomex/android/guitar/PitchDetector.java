/*
 * Estimates the period of a block of 16-bit samples: squared differences at each lag, normalised
 * by their running mean, then the first dip under a fixed threshold, refined between neighbouring
 * lags. detectPitch returns that period in samples, possibly fractional, or -1 when no lag
 * qualifies, and the caller divides the sample rate by it.
 */
package com.renvomex.android.guitar;

public class PitchDetector
{
	private short[] samples;
	private final int windowSize;
	private final long[] differences;
	private static final long threshold = 161061280;
	
	private void computeDifferences()
	{
		// Squared difference of the signal with itself for each lag
		differences[0] = 0;
		for (int tau = 1; tau < differences.length; tau++) {
			differences[tau] = 0;
			// Reads up to samples[2*(length-1)], which detectPitch's length check covers because
			// length is windowSize/2.
			for (int i=0; i < differences.length; i++) {
				int d = samples[i]-samples[i+tau];
				// d*d is computed as a long: the square of a difference of two shorts can pass the
				// int range.
				differences[tau] += (long)d*d;
			}
		};
	}
	
	private void cumulativeMeanNormalize()
	{
		differences[0] = 1<<30;
		long runningSum = differences[1];
		differences[1] = 1<<30;
		for (int tau = 2; tau < differences.length; tau++)
		{
			runningSum += differences[tau];
			long avg = runningSum >> 14;
			// Fixed point where 1<<30 stands for 1.0: the result is about d(tau)*tau/sum*2^30, so
			// a lag whose difference equals the running mean scores 1<<30.
			differences[tau] = (((differences[tau]*tau) << 2) / (avg != 0 ? avg : 1)) << 14;
		}
	}
	
	private int firstMinBelowThreshold()
	{
		for (int tau = 1; tau < differences.length; tau++)
		{
			if (differences[tau] < threshold)
			{
				while (tau + 1 < differences.length && differences[tau + 1] < differences[tau]) tau++;
				return tau;
			}
		}
		return -1;
	}
	
	private float interpolate(int tau)
	{
		int x0;
		if (tau < 1) x0 = tau;
		else x0 = tau - 1;
		int x2;
		if (tau + 1 < differences.length) x2 = tau + 1;
		else x2 = tau;

		float result;
		if (x0 == tau) result = (differences[tau] <= differences[x2] ? tau : x2);
		else if (x2 == tau) result = (differences[tau] <= differences[x0] ? tau : x0);
		else
		{
			float s0 = differences[x0];
			float s1 = differences[tau];
			float s2 = differences[x2];
			// Vertex of the parabola through the three values: 4, 1, 2 gives tau+0.25.
			result = tau + .5f * (s2 - s0) / (2 * s1 - s2 - s0);
		}
		return result;
	}
	
	public float detectPitch(short[] samples) {
		if (samples.length < windowSize) throw new Error("Incongruencia");
		this.samples = samples;
		computeDifferences();
		cumulativeMeanNormalize();
		int minTau = firstMinBelowThreshold();
		if (minTau != -1) return interpolate(minTau);
		return minTau;
	}
	
	public PitchDetector(int windowSize)
	{
		this.windowSize = windowSize;
		differences = new long[windowSize / 2];
	}
}
