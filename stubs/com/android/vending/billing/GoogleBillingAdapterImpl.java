// Stand-in for the Google Play in-app billing adapter. There is no store here: nothing is ever
// bought, and only items a test marks owned are reported.
package com.android.vending.billing;

import android.app.Activity;

import com.renvomex.billing.BaseBillingWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class GoogleBillingAdapterImpl extends BaseBillingWrapper
{
	private static final Set<String> ownedSkus = new HashSet<>();
	
	public GoogleBillingAdapterImpl(Activity activity)
	{
		super(activity);
	}
	
	// Test hook: marks a sku owned or not owned. Not used by the app.
	public static void setOwned(String sku, boolean owned)
	{
		if(owned)
		{
			ownedSkus.add(sku);
		}
		else
		{
			ownedSkus.remove(sku);
		}
	}
	
	@Override
	public boolean isAvailable()
	{
		return true;
	}
	
	// Each owned sku maps to a count of 1.
	@Override
	public Map getOwnedCounts()
	{
		Map<String, Integer> counts = new HashMap<>();
		for(String sku : ownedSkus)
		{
			counts.put(sku, 1);
		}
		return counts;
	}
	
	// Ends like a cancelled purchase flow: nothing becomes owned.
	@Override
	public void purchase(String sku)
	{
		postCompletion();
	}
	
	@Override
	public void restore()
	{
		postCompletion();
	}
}
