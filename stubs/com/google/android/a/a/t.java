// Stand-in for the licensing library's server-managed policy (obfuscated build as t): only
// built and handed to the LicenseChecker, which never asks it anything.
package com.google.android.a.a;

import android.content.Context;

import com.google.android.vending.licensing.AESObfuscator;

public class t
{
	public t(Context context, AESObfuscator obfuscator)
	{
	}
}
