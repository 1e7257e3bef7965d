/*
 * Presents several stores as one. Each named part is built by the factory with this object as its
 * listener, and init, deinit and register are forwarded to every part. Owned counts are summed
 * across parts. A purchase first shows a dialog whose rows follow the order of the parts, and the
 * tapped row picks the store. Any part's completion is reported again as this wrapper's
 * completion.
 */
package com.renvomex.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompositeBillingWrapper extends BaseBillingWrapper implements BillingCompletionListener
{
	private String[] wrapperNames;
	BillingAdapter[] adapters;
	private ListAdapter adapter;
	
	public CompositeBillingWrapper(Activity activity, String[] wrapperNames) 
	{
		super(activity);
		// The runtime array type is BaseBillingWrapper, so storing any other BillingAdapter would
		// throw ArrayStoreException. The factory only returns that type.
		adapters = new BaseBillingWrapper[wrapperNames.length];
		for(int i = 0; i < wrapperNames.length; i++)
		{
			String key = wrapperNames[i];
			// Names come from a comma split and hold no commas, so parts are never composites
			// themselves.
			adapters[i] = BillingAdapterFactory.createAdapter(key, activity);
			adapters[i].setListener(this);
		}
		// Must be set before buildAdapter, which reads it to label the rows.
		this.wrapperNames = wrapperNames.clone();
		buildAdapter();
	}
	
	@Override
	public void onComplete()
	{
		postCompletion();
	}
	
	@Override
	public Map getOwnedCounts()
	{
		Map combined = new HashMap();
		for(BillingAdapter adapter : adapters)
		{
			mergeCounts(combined, adapter.getOwnedCounts());
		}
		return combined;
	}
	
	/**
	 * Adds partial's counts into result key by key. For example, result {a=1} with partial {a=2,
	 * b=1} becomes {a=3, b=1}. Counts are unboxed as Integer, so a null count throws
	 * NullPointerException.
	 */
	private void mergeCounts(Map result, Map partial)
	{
		for(String key : (Set<String>)partial.keySet())
		{
			if(result.containsKey(key))
			{
				int count = (Integer)result.get(key);
				result.put(key, count + (Integer)partial.get(key));
			}
			else
			{
				result.put(key, (Integer)partial.get(key));
			}
		}
	}
	
	@Override
	public void register()
	{
		for(BillingAdapter adapter : adapters)
		{
			adapter.register();
		}
	}
	
	@Override
	public void init()
	{
		for(BillingAdapter adapter : adapters)
		{
			adapter.init();
		}
	}
	
	@Override
	public void deinit()
	{
		for(BillingAdapter adapter : adapters)
		{
			adapter.deinit();
		}
	}
	
	@Override
	public void purchase(String productId)
	{
		// No purchase starts here. ChoiceDialogListener later calls purchase with the same product
		// id on the part the user taps.
		AlertDialog dlg = new AlertDialog.Builder(activity)
			.setTitle(StringResourceIds.wrapper_choice_title)
			.setAdapter(adapter, new ChoiceDialogListener(this, productId))
			.create();
		dlg.show();
	}
	
	@SuppressLint("DefaultLocale")
	private void buildAdapter()
	{
		List items = new ArrayList(wrapperNames.length);
		Resources resources = activity.getResources();
		for(int i = 0; i < wrapperNames.length; i++)
		{
			String nameKey = String.format("wrapper_%s_name", wrapperNames[i].toLowerCase());
			String descKey = String.format("wrapper_%s_desc", wrapperNames[i].toLowerCase());
			String logoKey = String.format("wrapper_%s_logo", wrapperNames[i].toLowerCase());
			int nameId = resources.getIdentifier(nameKey, "string", activity.getPackageName());
			int descId = resources.getIdentifier(descKey, "string", activity.getPackageName());
			int logoId = resources.getIdentifier(logoKey, "drawable", activity.getPackageName());
			Map item = new HashMap();
			item.put("name", activity.getString(nameId));
			item.put("desc", activity.getString(descId));
			item.put("logo", logoId);
			items.add(item);
		}
		// Keys and view ids pair by position: name, desc and logo fill the views of the same names
		// in each row.
		adapter = new SimpleAdapter(
			activity, 
			items, 
			LayoutResourceIds.wrapper_list_item, 
			new String[]{ "name", "desc", "logo" },
			new int[]{ ViewResourceIds.name, ViewResourceIds.desc, ViewResourceIds.logo });
	}
}
