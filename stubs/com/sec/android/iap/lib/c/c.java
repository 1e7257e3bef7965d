// Stand-in for the Samsung IAP library's inbox item (obfuscated build as c.c).
package com.sec.android.iap.lib.c;

public class c
{
	private final String itemId;
	
	public c(String itemId)
	{
		this.itemId = itemId;
	}
	
	// The item id.
	public String a()
	{
		return itemId;
	}
}
