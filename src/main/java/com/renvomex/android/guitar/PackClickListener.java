package com.renvomex.android.guitar;

import android.view.View;

import com.renvomex.billing.BillingAdapter;

/**
 * Starts the billing purchase for the pack key when a locked row is clicked.
 */
class PackClickListener implements android.view.View.OnClickListener {

	final PackAdapter adapter;
	private final BillingAdapter callback;
	private final String packName;
	
	PackClickListener(PackAdapter adapter, BillingAdapter callback, String packName) {
		this.adapter = adapter;		
		this.callback = callback;
		this.packName = packName;
	}

	@Override
	public void onClick(View v) {
		// Without a billing adapter the click does nothing.
		if (callback != null) {
			callback.purchase(packName);
		}		
	}
}
