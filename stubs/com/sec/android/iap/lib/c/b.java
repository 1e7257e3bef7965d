// Stand-in for the Samsung IAP library's error/result value (obfuscated build as c.b).
package com.sec.android.iap.lib.c;

public class b
{
	private final int errorCode;
	
	public b(int errorCode)
	{
		this.errorCode = errorCode;
	}
	
	// The error code; 0 means success.
	public int a()
	{
		return errorCode;
	}
}
