/*
 * ArrayAdapter showing each item's toString in the platform's one-line list layout.
 */
package com.renvomex.android.guitar;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class SimpleListAdapter extends ArrayAdapter<Object> {
	public SimpleListAdapter(Context context, List<?> list) {
		super(context, android.R.layout.simple_list_item_1, (List<Object>)list);		
	}
}
