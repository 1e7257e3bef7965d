package com.renvomex.billing;

import com.amazon.inapp.purchasing.BasePurchasingObserver;

class AmazonPurchaseObserver extends BasePurchasingObserver
{
	final AmazonBillingWrapper wrapper;
	
	public AmazonPurchaseObserver(AmazonBillingWrapper wrapper) 
	{
		super(wrapper.activity);
		this.wrapper = wrapper;
	}
}
