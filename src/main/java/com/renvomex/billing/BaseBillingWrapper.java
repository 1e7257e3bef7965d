/*
 * Base for billing wrappers. Subclasses get the activity, an optional completion listener, no-op
 * lifecycle hooks and a not-available default. They report finished work through postCompletion,
 * which hands a CompletionRunnable to the UI thread.
 */
package com.renvomex.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * Common base of the billing wrappers: holds the activity and the listener, and gives the
 * BillingAdapter members a wrapper leaves out their do-nothing defaults.
 */
public abstract class BaseBillingWrapper implements BillingAdapter
{
	protected Activity activity;
	protected BillingCompletionListener listener;
	
	public BaseBillingWrapper(Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void setListener(BillingCompletionListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Tells the listener, on the UI thread, that the purchases may have changed.
	 */
	protected void postCompletion()
	{
		// Without a listener there is no one to tell, so nothing is posted and no runnable is
		// created.
		if(listener != null)
		{
			activity.runOnUiThread(new CompletionRunnable(this));
		}
	}
	
	@Override
	public void init() {}
	
	@Override
	public void deinit() {}
	
	@Override
	public void register() {}
	
	@Override
	public void restore() {}
	
	/**
	 * Returning false tells the caller that this wrapper did not consume the activity result.
	 */
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}
	
	@Override
	public boolean isAvailable()
	{
		// Stays false until a subclass overrides it, so a bare wrapper reports that billing is not
		// offered.
		return false;
	}
}
