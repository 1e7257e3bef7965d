// Stand-in for the licensing library's LicenseCheckerCallback (obfuscated build as m).
package com.google.android.a.a;

public interface m
{
	// The application is allowed to run (allow).
	void a(int policyReason);
	
	// The application is not allowed to run (dontAllow).
	void b(int policyReason);
	
	// The check could not be made (applicationError).
	void c(int errorCode);
}
