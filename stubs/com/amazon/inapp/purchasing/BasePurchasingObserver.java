// Stand-in for the Amazon in-app purchasing observer base class: the callbacks the app's observer
// overrides, each doing nothing here.
package com.amazon.inapp.purchasing;

import android.content.Context;

public class BasePurchasingObserver
{
	public BasePurchasingObserver(Context context)
	{
	}
	
	public void onSdkAvailable(boolean isSandboxMode)
	{
	}
	
	public void onGetUserIdResponse(GetUserIdResponse response)
	{
	}
	
	public void onPurchaseResponse(PurchaseResponse response)
	{
	}
}
