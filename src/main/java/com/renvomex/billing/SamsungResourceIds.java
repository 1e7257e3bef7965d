/*
 * Values are assigned in a static block, so these are not compile-time constants and readers fetch
 * them at run time instead of inlining them.
 */
package com.renvomex.billing;

public final class SamsungResourceIds
{
	public static final int public_key;
	public static final int samsung_item_ids;
	
	static
	{
		public_key = 2131427332;
		samsung_item_ids = 2131427331;
	}
}
