/*
 * Base for stores that keep purchases in a local cache. Owned counts come straight from the cache,
 * and deinit closes it. A preference flag records whether the cache has been set up. Every
 * instance is expected to have deinit called before it is collected.
 */
package com.renvomex.billing;

import android.app.Activity;
import android.content.SharedPreferences;

import com.renvomex.billing.cache.BasePurchaseCache;

import java.util.Map;

public abstract class DatabaseBillingWrapper extends BaseBillingWrapper 
{
	private boolean deinitPending;
	
	protected BasePurchaseCache database;
	
	public DatabaseBillingWrapper(Activity activity, BasePurchaseCache database) 
	{
		super(activity);
		this.database = database;
		// Starts true and only deinit clears it, so the finalizer check fails for any instance
		// collected without deinit.
		this.deinitPending = true;
	}
	
	@Override
	public void deinit()
	{
		database.close();
		deinitPending = false;
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			if(deinitPending)
			{
				throw new RuntimeException("DatabaseBillingWrapper.deinit() has not been called");
			}
		}
		finally
		{
			super.finalize();
		}
	}
	
	@Override
	public Map getOwnedCounts()
	{
		return database.getPurchases();
	}
	
	protected boolean isDatabaseInitialized()
	{
		// getPreferences stores a file per activity class, so the flag is kept separately for each
		// activity.
		SharedPreferences prefs = activity.getPreferences(0);
		return prefs.getBoolean("db_initialized", false);
	}
	
	public void markDatabaseInitialized()
	{
		SharedPreferences prefs = activity.getPreferences(0);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("db_initialized", true);
		// commit writes before returning, so a read right after sees the flag set.
		edit.commit();
	}
}
