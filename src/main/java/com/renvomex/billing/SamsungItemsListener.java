/*
 * Handles the list asked for by restore. On a zero result, each item whose value maps through
 * itemIdToSku is marked in the cache. The wrapper then posts one completion for the whole batch,
 * even when the list is empty.
 */
package com.renvomex.billing;

import com.sec.android.iap.lib.b.a;

import java.util.ArrayList;

class SamsungItemsListener implements a
{
	final SamsungBillingWrapper wrapper;
	
	SamsungItemsListener(SamsungBillingWrapper wrapper)
	{
		this.wrapper = wrapper;
	}
	
	@Override
	public void a(com.sec.android.iap.lib.c.b result, ArrayList items)
	{
		if(result.a() == 0)
		{
			for(com.sec.android.iap.lib.c.c item : (ArrayList<com.sec.android.iap.lib.c.c>)items)
			{
				String itemId = item.a();
				String sku = (String)wrapper.itemIdToSku.get(itemId);
				if(sku != null)
				{
					wrapper.samsungStore.markPurchased(sku);
				}
			}
			wrapper.postCompletion();
		}
	}
}
