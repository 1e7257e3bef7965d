// Stand-in for the licensing library's Base64 utility: standard Base64 decoding.
package com.google.android.vending.licensing.util;

public class Base64
{
	// Decodes standard Base64; bad input throws IllegalArgumentException.
	public static byte[] a(String source)
	{
		// Whitespace or line breaks in the input make this throw, where the licensing library's
		// decoder skips them.
		return java.util.Base64.getDecoder().decode(source);
	}
}
