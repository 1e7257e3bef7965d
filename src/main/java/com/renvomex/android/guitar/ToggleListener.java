package com.renvomex.android.guitar;

import android.view.View;

/** Toggles between one and two visible bars. */
class ToggleListener implements View.OnClickListener {
	
	final Main activity;
	
	ToggleListener(Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Any value other than 1 switches back to 1.
		activity.setVisibleBars(activity.visibleBars == 1 ? 2 : 1);
	}
}
