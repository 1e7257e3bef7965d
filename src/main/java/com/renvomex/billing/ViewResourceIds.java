package com.renvomex.billing;

/**
 * View ids inside each store-choice row. name, desc and logo are the targets SimpleAdapter fills.
 */
public final class ViewResourceIds
{
	public static final int name = 2131296335;
	public static final int body = 2131296373;
	public static final int desc = 2131296393;
	public static final int logo = 2131296392;
	public static final int message = 2131296374;
}
