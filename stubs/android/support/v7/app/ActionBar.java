// Stand-in for the support library's ActionBar (obfuscated build): the two display options
// Main.onCreate sets, handed on to the platform action bar when the window has one.
package android.support.v7.app;

import android.app.Activity;

public class ActionBar
{
	private final Activity activity;
	
	ActionBar(Activity activity)
	{
		this.activity = activity;
	}
	
	// Whether the title is shown (setDisplayShowTitleEnabled).
	public void b(boolean show)
	{
		android.app.ActionBar bar = activity.getActionBar();
		if(bar != null)
		{
			bar.setDisplayShowTitleEnabled(show);
		}
	}
	
	// Whether the home icon is shown (setDisplayShowHomeEnabled).
	public void c(boolean show)
	{
		android.app.ActionBar bar = activity.getActionBar();
		if(bar != null)
		{
			bar.setDisplayShowHomeEnabled(show);
		}
	}
}
