/*
 * Long-pressing an item in the custom chord list asks whether to delete that chord; confirming
 * hands the listener, position and chord to DeleteChordListener. Returning true consumes the
 * press.
 */
package com.renvomex.android.guitar;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ChordLongClickListener implements AdapterView.OnItemLongClickListener {
	final Main main;
	
	ChordLongClickListener(Main activity) {
		main = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> l, View v, int position, long id) {
		Chord c = main.customChords.get(position);
		new AlertDialog.Builder(main)
		.setMessage(String.format(main.getString(StringResources.delete_confirm), c.getName()))
		.setPositiveButton(StringResources.yes, new DeleteChordListener(this, position, c))
		.setNegativeButton(StringResources.no, null)
		.show();
		return true;
	}
}
