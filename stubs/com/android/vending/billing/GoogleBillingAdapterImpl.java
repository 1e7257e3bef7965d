// Stand-in for the Google Play in-app billing adapter. There is no store here: nothing is ever
// bought, and only items a test marks owned are reported. The skus whose purchase flows were
// started are kept for a test to read.
package com.android.vending.billing;

import android.app.Activity;

import com.renvomex.billing.BaseBillingWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class GoogleBillingAdapterImpl extends BaseBillingWrapper
{
	private static final Set<String> ownedSkus = new HashSet<>();
	private static final List<String> startedPurchases = new ArrayList<>();
	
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
	
	// Test hook: the skus whose purchase flows were started, oldest first; a test may clear it.
	// Not used by the app.
	public static List<String> startedPurchases()
	{
		return startedPurchases;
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
		startedPurchases.add(sku);
		postCompletion();
	}
	
	@Override
	public void restore()
	{
		postCompletion();
	}
}
