package com.renvomex.billing;

/**
 * Layout ids. wrapper_list_item is the row layout for the composite's store-choice dialog.
 */
public final class LayoutResourceIds
{
	public static final int wrapper_list_item = 2130903076;
	public static final int progress_dialog = 2130903071;
}
