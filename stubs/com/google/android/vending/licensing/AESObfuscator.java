// Stand-in for the licensing library's AESObfuscator: just holds what it is built with.
package com.google.android.vending.licensing;

public class AESObfuscator
{
	private final byte[] salt;
	private final String packageName;
	private final String deviceId;
	
	/**
	 * No key is derived here, unlike the licensing library, whose constructor derives an AES key
	 * from these three values.
	 */
	public AESObfuscator(byte[] salt, String packageName, String deviceId)
	{
		this.salt = salt;
		this.packageName = packageName;
		this.deviceId = deviceId;
	}
}
