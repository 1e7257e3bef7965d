// Stand-in for the Samsung IAP library's payment listener (obfuscated build as b.e).
package com.sec.android.iap.lib.b;

public interface e
{
	// The result and the purchased product (null unless the result code is 0).
	void a(com.sec.android.iap.lib.c.b result, com.sec.android.iap.lib.c.e product);
}
