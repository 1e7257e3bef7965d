// Stand-in for the support library's ActionBar: the two display options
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
	
	// Whether the title is shown.
	public void setDisplayShowTitleEnabled(boolean show)
	{
		android.app.ActionBar bar = activity.getActionBar();
		if(bar != null)
		{
			bar.setDisplayShowTitleEnabled(show);
		}
	}
	
	// Whether the home icon is shown.
	public void setDisplayShowHomeEnabled(boolean show)
	{
		android.app.ActionBar bar = activity.getActionBar();
		if(bar != null)
		{
			bar.setDisplayShowHomeEnabled(show);
		}
	}
}
