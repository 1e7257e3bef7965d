// Stand-in for the Amazon in-app purchasing manager. There is no store here: each answer is posted
// to the main thread; the user is a plain local one, and a purchase answers failed unless a test
// marked the sku owned.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PurchasingManager
{
	private static final Set<String> ownedSkus = new HashSet<>();
	private static BasePurchasingObserver observer;
	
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
	
	// Keeps the observer and answers that the SDK is available (not sandbox mode).
	public static void registerObserver(final BasePurchasingObserver observer)
	{
		PurchasingManager.observer = observer;
		post(new Runnable()
		{
			@Override
			public void run()
			{
				// Always reports non-sandbox here; the Amazon SDK reports whether it really runs
				// in sandbox mode.
				observer.onSdkAvailable(false);
			}
		});
	}
	
	// Answers the local user; returns the request id.
	public static String initiateGetUserIdRequest()
	{
		final BasePurchasingObserver target = observer;
		post(new Runnable()
		{
			@Override
			public void run()
			{
				// The user id is a fixed string here, whereas the Amazon SDK gives the signed-in
				// customer's id.
				target.onGetUserIdResponse(new GetUserIdResponse(GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, "local-user"));
			}
		});
		return UUID.randomUUID().toString();
	}
	
	// Returns a fresh request id; the answer is failed, or successful if a test marked the sku owned.
	public static String initiatePurchaseRequest(String sku)
	{
		final String requestId = UUID.randomUUID().toString();
		final PurchaseResponse.PurchaseRequestStatus status = ownedSkus.contains(sku)
				? PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL : PurchaseResponse.PurchaseRequestStatus.FAILED;
		final BasePurchasingObserver target = observer;
		post(new Runnable()
		{
			@Override
			public void run()
			{
				target.onPurchaseResponse(new PurchaseResponse(requestId, status));
			}
		});
		return requestId;
	}
	
	private static void post(Runnable answer)
	{
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
