/*
 * Handles a tap in the store-choice dialog by starting the stored product's purchase at the tapped
 * store.
 */
package com.renvomex.billing;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener
{
	final CompositeBillingWrapper wrapper;
	private final String choiceKey;
	
	ChoiceDialogListener(CompositeBillingWrapper wrapper, String choiceKey)
	{
		this.wrapper = wrapper;
		this.choiceKey = choiceKey;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// which indexes adapters directly, so the dialog rows must be built in the same order as
		// adapters.
		wrapper.adapters[which].purchase(choiceKey);
	}
}
