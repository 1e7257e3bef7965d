/*
 * Runs Samsung store purchases against a local cache. The constructor reads pairs that map skus to
 * item ids and item ids back to skus. purchase sends a sku's item id to the helper with this
 * object as the callback. restore asks the helper for a list, which SamsungItemsListener handles.
 * In both paths the returned values are looked up in itemIdToSku, marked in the cache, and
 * followed by postCompletion.
 */
package com.renvomex.billing;

import android.app.Activity;

import com.renvomex.billing.cache.SamsungPurchaseCache;
import com.sec.android.iap.lib.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SamsungBillingWrapper extends DatabaseBillingWrapper implements com.sec.android.iap.lib.b.e
{
	SamsungPurchaseCache samsungStore;
	private String groupId;
	private Map skuToItemId;
	Map itemIdToSku;
	private a iapHelper;
	
	public SamsungBillingWrapper(Activity activity) 
	{
		super(activity, new SamsungPurchaseCache(activity));
		// Runs before samsungStore is assigned but needs only activity, which super has already
		// stored.
		loadItemIds();
		groupId = activity.getString(StringResourceIds.samsung_group_id);
		samsungStore = (SamsungPurchaseCache)database;
		iapHelper = a.a(activity, 0);
	}
	
	// Each entry has the form "sku=itemId"
	private void loadItemIds()
	{
		skuToItemId = new HashMap();
		itemIdToSku = new HashMap();
		String[] ids = activity.getResources().getStringArray(SamsungResourceIds.samsung_item_ids);
		for(String idPair : ids)
		{
			// An entry without a value part, such as "x" or "x=", leaves pair[1] missing and
			// throws ArrayIndexOutOfBoundsException. "a=b=c" maps a to b. A repeated sku or item
			// id replaces the earlier mapping.
			String[] pair = idPair.split("=");
			skuToItemId.put(pair[0], pair[1]);
			itemIdToSku.put(pair[1], pair[0]);
		}
	}
	
	@Override
	public boolean isAvailable()
	{
		return true;
	}
	
	@Override
	public void restore()
	{
		queryPurchases();
	}
	
	@Override
	public void purchase(String productId)
	{
		// A sku missing from the map gives a null item id, which is passed on unchanged.
		iapHelper.a(groupId, (String)skuToItemId.get(productId), true, this);
	}
	
	// Requests all purchased items from 2000-01-01 up to today
	protected void queryPurchases()
	{
		Date now = new Date();
		// yyyyMMdd gives eight digits, the same shape as the fixed start string.
		String dateString = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(now);
		iapHelper.a(groupId, 1, Integer.MAX_VALUE, "20000101", dateString, new SamsungItemsListener(this));
	}
	
	@Override
	public void a(com.sec.android.iap.lib.c.b result, com.sec.android.iap.lib.c.e product)
	{
		if(result.a() == 0)
		{
			String itemId = product.a();
			String sku = (String)itemIdToSku.get(itemId);
			if(sku != null)
			{
				samsungStore.markPurchased(sku);
			}
			// Runs for any zero result, even when the value maps to no sku and nothing was marked.
			postCompletion();
		}
	}
}
