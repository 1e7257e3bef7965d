/*
 * Picks a store wrapper from a key string. A key containing commas becomes a composite, whose
 * parts are built by calling this method again.
 */
package com.renvomex.billing;

import android.app.Activity;

public class BillingAdapterFactory
{
	public static BillingAdapter createAdapter(String key, Activity activity)
	{
		BaseBillingWrapper adapter;
		if(key.equals("GOOGLE"))
		{
			adapter = new GoogleBillingWrapper(activity);
		}
		else if(key.equals("AMAZON"))
		{
			adapter = new AmazonBillingWrapper(activity);
		}
		else if(key.equals("SAMSUNG"))
		{
			adapter = new SamsungBillingWrapper(activity);
		}
		else if(key.contains(","))
		{
			String[] wrappers = key.split(",");
			adapter = new CompositeBillingWrapper(activity, wrappers);
		}
		else
		{
			throw new RuntimeException("Billing adapter '" + key + "' not implemented");
		}
		return adapter;
	}
}
