/*
 * Starts Amazon purchases for a database-backed wrapper. The cache built here is shared with the
 * superclass. The observer finishes each purchase by looking up the sku that purchase stored under
 * the request id.
 */
package com.renvomex.billing;

import android.app.Activity;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.renvomex.billing.cache.AmazonPurchaseCache;

import java.util.HashMap;
import java.util.Map;

public class AmazonBillingWrapper extends DatabaseBillingWrapper 
{
	AmazonPurchaseCache amazonStore;
	Map requestToSku;
	private AmazonPurchaseObserver observer;
	
	public AmazonBillingWrapper(Activity activity) 
	{
		super(activity, new AmazonPurchaseCache(activity));
		// This is the same cache object handed to super, cast back so the observer can call
		// setUserId and markPurchased on it.
		amazonStore = (AmazonPurchaseCache)database;
		requestToSku = new HashMap<>();
		observer = new AmazonPurchaseObserver(this);
	}
	
	@Override
	public void register() 
	{
		PurchasingManager.registerObserver(observer);
	}
	
	@Override
	public void purchase(String sku)
	{
		String requestId = PurchasingManager.initiatePurchaseRequest(sku);
		// Stored after the request starts. The observer removes the entry when the matching
		// response arrives.
		requestToSku.put(requestId, sku);
	}
}
