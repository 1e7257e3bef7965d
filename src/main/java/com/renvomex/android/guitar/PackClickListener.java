/*
 * Click handler for a locked drop-down row that starts a purchase of its pack key; it does nothing
 * if the billing adapter captured when the row was built was null.
 */
package com.renvomex.android.guitar;

import android.view.View;

import com.renvomex.billing.BillingAdapter;

class PackClickListener implements View.OnClickListener {

	final PackAdapter adapter;
	private final BillingAdapter billing;
	private final String packKey;
	
	PackClickListener(PackAdapter adapter, BillingAdapter billing, String packKey) {
		this.adapter = adapter;		
		this.billing = billing;
		this.packKey = packKey;
	}

	@Override
	public void onClick(View v) {
		if (billing != null) {
			billing.purchase(packKey);
		}		
	}
}
