// Stand-in for the support library's ActionBarActivity (obfuscated build): an Activity whose
// e() hands out the support action bar, here backed by the platform action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity
{
	private ActionBar supportActionBar;
	
	// The support action bar (getSupportActionBar in the unobfuscated library).
	public ActionBar e()
	{
		if(supportActionBar == null)
		{
			supportActionBar = new ActionBar(this);
		}
		return supportActionBar;
	}
}
