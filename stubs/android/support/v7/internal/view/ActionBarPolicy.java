// Stand-in for the support library's ActionBarPolicy: only the question
// whether the action bar shows an overflow button.
package android.support.v7.internal.view;

import android.content.Context;
import android.view.ViewConfiguration;

public class ActionBarPolicy
{
	private final Context context;
	
	private ActionBarPolicy(Context context)
	{
		this.context = context;
	}
	
	public static ActionBarPolicy get(Context context)
	{
		return new ActionBarPolicy(context);
	}
	
	// Whether the overflow button is shown: only when the device has no permanent menu key.
	public boolean showsOverflowMenuButton()
	{
		return !ViewConfiguration.get(context).hasPermanentMenuKey();
	}
}
