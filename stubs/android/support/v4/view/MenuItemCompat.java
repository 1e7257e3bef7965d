// Stand-in for the support library's MenuItemCompat: setShowAsAction.
package android.support.v4.view;

import android.view.MenuItem;

public class MenuItemCompat
{
	// Sets how the item shows in the action bar (MenuItem.SHOW_AS_ACTION_* flags).
	public static void setShowAsAction(MenuItem item, int actionEnum)
	{
		item.setShowAsAction(actionEnum);
	}
}
