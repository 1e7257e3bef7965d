// Stand-in for the support library's ActionBarActivity: an Activity whose
// getSupportActionBar() hands out the support action bar, here backed by the platform action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity
{
	private ActionBar supportActionBar;
	
	// The support action bar.
	public ActionBar getSupportActionBar()
	{
		if(supportActionBar == null)
		{
			supportActionBar = new ActionBar(this);
		}
		// Never null here, unlike AppCompat under a theme that has no action bar.
		return supportActionBar;
	}
}
