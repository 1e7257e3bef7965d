// Stand-in for the licensing library's LicenseChecker. There is no licence server here, so
// every check is refused: the callback hears "not licensed" on the main thread.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.a.a.m;
import com.google.android.a.a.t;

public class LicenseChecker
{
	// The policy's reason code for "not licensed".
	private static final int NOT_LICENSED = 0x0231;
	
	/**
	 * The key is neither decoded nor checked here, unlike the licensing library, whose constructor
	 * decodes it and throws IllegalArgumentException on a bad key.
	 */
	public LicenseChecker(Context context, t policy, String encodedPublicKey)
	{
	}
	
	// Always refuses, posted to the main thread as a server answer would be.
	public void checkAccess(final m callback)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				callback.b(NOT_LICENSED);
			}
		});
	}
	
	// Releases the checker (onDestroy); nothing is held.
	public void a()
	{
	}
}
