// Stand-in for the support library's MenuItemCompat (obfuscated build as v): setShowAsAction.
package android.support.v4.view;

import android.view.MenuItem;

public class v
{
	// Sets how the item shows in the action bar (MenuItem.SHOW_AS_ACTION_* flags).
	public static void a(MenuItem item, int actionEnum)
	{
		item.setShowAsAction(actionEnum);
	}
}
