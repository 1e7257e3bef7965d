// Stand-in for the Samsung IAP library's inbox listener (obfuscated build as b.a).
package com.sec.android.iap.lib.b;

import java.util.ArrayList;

public interface a
{
	// The result and the purchased items (com.sec.android.iap.lib.c.c).
	void a(com.sec.android.iap.lib.c.b result, ArrayList items);
}
