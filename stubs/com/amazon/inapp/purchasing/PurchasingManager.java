// Stand-in for the Amazon in-app purchasing manager. There is no store here: a purchase
// request gets an id and nothing is ever bought.
package com.amazon.inapp.purchasing;

import java.util.UUID;

public class PurchasingManager
{
	public static void registerObserver(BasePurchasingObserver observer)
	{
	}
	
	// Returns a fresh request id; the request never completes.
	public static String initiatePurchaseRequest(String sku)
	{
		return UUID.randomUUID().toString();
	}
}
