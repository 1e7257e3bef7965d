// Stand-in for the Amazon in-app purchasing observer base class; the app listens for nothing
// on it, so it only takes the context.
package com.amazon.inapp.purchasing;

import android.content.Context;

public class BasePurchasingObserver
{
	public BasePurchasingObserver(Context context)
	{
	}
}
