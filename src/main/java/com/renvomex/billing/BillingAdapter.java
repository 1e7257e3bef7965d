/*
 * One contract for every store, so the factory and the composite can hold any store behind a
 * single type.
 */
package com.renvomex.billing;

import android.content.Intent;

import java.util.Map;

public interface BillingAdapter 
{
	void init();
	void deinit();
	
	void register();
	
	void restore();
	void purchase(String productId);
	boolean onActivityResult(int requestCode, int resultCode, Intent data);
	
	boolean isAvailable();
	Map getOwnedCounts();
	
	void setListener(BillingCompletionListener listener);
}
