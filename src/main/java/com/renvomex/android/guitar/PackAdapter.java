/*
 * Adapter for the instrument spinners that styles SimpleAdapter rows from Catalog.instruments by
 * position, so the data list must follow that array's order. The closed view shows only the
 * background. Drop-down rows also show a lock, a border between packs and the pack name. Clicking
 * a locked row starts a purchase of its pack through the activity's billing adapter.
 */
package com.renvomex.android.guitar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.renvomex.billing.BillingAdapter;

import java.util.List;

class PackAdapter extends SimpleAdapter {
	
	/** The activity whose purchases decide which rows are locked. */
	private Main activity;

	public PackAdapter(Context context, List data, int resource, 
			String[] from, int[] to, Main activity) {
		super(context, data, resource, from, to);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// closed view
		View row = super.getView(position, convertView, parent);        
		row.setBackgroundResource(Catalog.instruments[position].backgroundRes);
				
		row.findViewById(ViewResourceIds.border).setVisibility(View.GONE);
		row.findViewById(ViewResourceIds.locked).setVisibility(View.GONE);
		row.findViewById(ViewResourceIds.packName).setVisibility(View.GONE);
		
		return row;
    }

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View row;
		int lockVisibility;
		Instrument instrument = Catalog.instruments[position];
		
		if (activity.isInstrumentUnlocked(instrument)) {
			// A fresh row is built instead of reusing convertView, so a PackClickListener left on
			// a recycled locked row cannot carry over to an unlocked one.
			row = super.getDropDownView(position, null, parent);
			lockVisibility = View.GONE;
		} else {
			BillingAdapter billing = activity.billing;
			String packKey = instrument.pack.key;
			row = super.getDropDownView(position, convertView, parent);
			row.setOnClickListener(new PackClickListener(this, billing, packKey));
			lockVisibility = View.VISIBLE;
		}
		row.findViewById(ViewResourceIds.locked).setVisibility(lockVisibility);
		
		row.setBackgroundResource(Catalog.instruments[position].backgroundRes);
		
		// Example: row 2 begins packs[0] after row 1's null pack, so it gets a border. Row 3
		// shares packs[0] and gets none, and row 0 never gets one.
		boolean borderVisible = (position > 0) &&
			(Catalog.instruments[position].pack != Catalog.instruments[position - 1].pack);
		View border = row.findViewById(ViewResourceIds.border);
		border.setVisibility(borderVisible ? View.VISIBLE : View.GONE);		
		
		TextView packName = (TextView)row.findViewById(ViewResourceIds.packName);
		if (Catalog.instruments[position].pack == null) {
			packName.setVisibility(View.GONE);
		} else {
			packName.setVisibility(View.VISIBLE);
			packName.setText(activity.getString(Catalog.instruments[position].pack.nameRes));
		}
		
        return row;
    }
}
