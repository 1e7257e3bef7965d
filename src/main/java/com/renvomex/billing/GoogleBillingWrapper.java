package com.renvomex.billing;

import android.app.Activity;

import com.android.vending.billing.GoogleBillingAdapterImpl;

/**
 * Lets the factory build the Google store from an activity alone, like the other stores.
 */
public class GoogleBillingWrapper extends GoogleBillingAdapterImpl
{
	public GoogleBillingWrapper(Activity activity)
	{
		super(activity);
	}
}
