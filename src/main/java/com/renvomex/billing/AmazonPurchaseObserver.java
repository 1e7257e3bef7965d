/*
 * Turns Amazon SDK callbacks into cache updates for one wrapper. When the SDK is available it asks
 * for the user id, and a successful reply selects that user in the cache. Each successful purchase
 * response is mapped back to its sku and marked. Both successful paths end in postCompletion; any
 * other status changes nothing.
 */
package com.renvomex.billing;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;

class AmazonPurchaseObserver extends BasePurchasingObserver
{
	final AmazonBillingWrapper wrapper;
	
	public AmazonPurchaseObserver(AmazonBillingWrapper wrapper) 
	{
		super(wrapper.activity);
		this.wrapper = wrapper;
	}
	
	@Override
	public void onSdkAvailable(boolean isSandboxMode)
	{
		PurchasingManager.initiateGetUserIdRequest();
	}
	
	// The cache reads only the rows of this user
	@Override
	public void onGetUserIdResponse(GetUserIdResponse response)
	{
		if(response.getUserIdRequestStatus() == GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL)
		{
			wrapper.amazonStore.setUserId(response.getUserId());
			wrapper.postCompletion();
		}
	}
	
	@Override
	public void onPurchaseResponse(PurchaseResponse response)
	{
		// The entry is removed whatever the status, so finished requests never stay in the map. A
		// null sku means this id was never recorded by purchase, and then nothing is marked.
		String sku = (String)wrapper.requestToSku.remove(response.getRequestId());
		if(response.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL && sku != null)
		{
			wrapper.amazonStore.markPurchased(sku);
			wrapper.postCompletion();
		}
	}
}
