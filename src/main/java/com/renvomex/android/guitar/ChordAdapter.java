/*
 * Wraps a list in an ArrayAdapter that shows each item in Android's built-in single-line text row
 * layout.
 */
package com.renvomex.android.guitar;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class ChordAdapter extends ArrayAdapter {

	public ChordAdapter(Context context, List objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
	}
}
