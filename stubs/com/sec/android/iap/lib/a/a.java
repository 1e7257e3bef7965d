// Stand-in for the Samsung IAP library's helper (obfuscated build as a.a). There is no store
// here: a payment comes back cancelled unless a test marked the item owned, and the inbox holds
// only items a test marks owned.
package com.sec.android.iap.lib.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sec.android.iap.lib.c.b;
import com.sec.android.iap.lib.c.c;
import com.sec.android.iap.lib.c.e;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class a
{
	// Result code of a payment the user cancelled.
	private static final int PAYMENT_CANCELLED = 1;
	
	private static final Set<String> ownedItemIds = new LinkedHashSet<>();
	
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	private a()
	{
	}
	
	// Returns a helper; mode selects the store mode and is not used here.
	public static a a(Activity activity, int mode)
	{
		return new a();
	}
	
	// Test hook: marks a Samsung item id owned or not owned. Not used by the app.
	public static void setOwned(String itemId, boolean owned)
	{
		if(owned)
		{
			ownedItemIds.add(itemId);
		}
		else
		{
			ownedItemIds.remove(itemId);
		}
	}
	
	// Starts a payment; nothing is paid, so it comes back cancelled with no product, unless a
	// test marked the item owned: then it comes back successful with that item.
	public void a(String groupId, final String itemId, boolean showSuccessDialog, final com.sec.android.iap.lib.b.e listener)
	{
		final boolean owned = ownedItemIds.contains(itemId);
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if(owned)
				{
					listener.a(new b(0), new e(itemId));
				}
				else
				{
					listener.a(new b(PAYMENT_CANCELLED), null);
				}
			}
		});
	}
	
	// Lists purchased items: every item a test marked owned, whatever the range or dates.
	public void a(String groupId, int start, int end, String fromDate, String toDate, final com.sec.android.iap.lib.b.a listener)
	{
		final ArrayList<c> items = new ArrayList<>();
		for(String itemId : ownedItemIds)
		{
			items.add(new c(itemId));
		}
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.a(new b(0), items);
			}
		});
	}
}
