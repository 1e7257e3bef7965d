/*
 * Eight int resource ids, 0x7f0b0000 through 0x7f0b0007, share package byte 0x7f and type byte
 * 0x0b with entry indexes 0 to 7. Being constant static finals, their values are compiled into
 * every class that reads them.
 */
package com.renvomex.android.guitar;

public final class ArrayResourceIds
{
	public static final int admob_test_device_ids = 0x7f0b0000; //2131427328
	public static final int banner_ads_chain = 0x7f0b0001; //2131427329
	public static final int interstitial_ads_chain = 0x7f0b0002; //2131427330
	public static final int samsung_item_ids = 0x7f0b0003; //2131427331
	public static final int public_key = 0x7f0b0004; //2131427332
	public static final int tones = 0x7f0b0005; //2131427333
	public static final int variations = 0x7f0b0006; //2131427334
	public static final int rythms = 0x7f0b0007; //2131427335
}
