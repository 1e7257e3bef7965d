// Stand-in for the Samsung IAP library's purchased product (obfuscated build as c.e).
package com.sec.android.iap.lib.c;

public class e
{
	private final String itemId;
	
	public e(String itemId)
	{
		this.itemId = itemId;
	}
	
	// The item id.
	public String a()
	{
		return itemId;
	}
}
