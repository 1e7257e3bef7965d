package com.renvomex.android.guitar;

import android.view.View;

/** Starts the purchase of a pack when clicked. */
class PackSelectListener implements View.OnClickListener {

	final Main activity;

	private final Pack pack;

	PackSelectListener(Main activity, Pack pack) {
		this.activity = activity;
		this.pack = pack;
	}

	@Override
	public void onClick(View v) {
		// Requires activity.billing to be non-null; there is no null check here.
		activity.billing.purchase(this.pack.key);
	}
}
