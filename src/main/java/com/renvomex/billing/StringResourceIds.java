/*
 * String resource ids read with getString and used as dialog titles across the billing code. Each
 * field has a constant initializer, which makes it a compile-time constant. Code that reads one
 * gets the value copied in when it is compiled, so changing a value here takes effect only after
 * those readers are recompiled.
 */
package com.renvomex.billing;

public final class StringResourceIds
{
	public static final int dlg_msg_payment_success = 2131099702;
	public static final int IDS_SAPPS_POP_AN_ERROR_OCCURRED_WHILE_RESETTING_SAMSUNG_IN_APP_PURCHASE = 2131099703;
	public static final int IDS_SAPPS_POP_AN_INVALID_VALUE_HAS_BEEN_PROVIDED_FOR_SAMSUNG_IN_APP_PURCHASE = 2131099704;
	public static final int IDS_SAPPS_POP_AN_UNEXPECTED_ERROR_HAS_OCCURRED_SAMSUNG_ACCOUNT_AUTHENTICATION_HAS_BEEN_CANCELLED = 2131099705;
	public static final int IDS_SAPPS_POP_YOUR_PURCHASE_VIA_SAMSUNG_IN_APP_PURCHASE_IS_INVALID_A_FAKE_APPLICATION_HAS_BEEN_DETECTED_CHECK_THE_APP_MSG = 2131099706;
	public static final int IDS_SAPPS_POP_UNKNOWN_ERROR_OCCURRED = 2131099707;
	public static final int IDS_SAPPS_POP_SAMSUNG_IN_APP_PURCHASE = 2131099708;
	public static final int IDS_SAPPS_POP_SAMSUNG_IN_APP_PURCHASE_NEEDS_TO_BE_UPDATED = 2131099709;
	public static final int IDS_SAPPS_POP_TO_PURCHASE_ITEMS_YOU_NEED_TO_INSTALL_SAMSUNG_IN_APP_PURCHASE_INSTALL_Q = 2131099710;
	public static final int IDS_SAPPS_POP_A_NEW_VERSION_OF_SAMSUNG_IN_APP_PURCHASE_IS_AVAILABLE_UPDATE_Q = 2131099711;
	public static final int IDS_SAPPS_BODY_WAITING_ING = 2131099712;
	public static final int IDS_SAPPS_POP_PRODUCT_DOES_NOT_EXIST_IN_THIS_STORE = 2131099713;
	public static final int IDS_SAPPS_POP_ALREADY_PURCHASED = 2131099714;
	public static final int IDS_SAPPS_POP_PAYMENT_CANCELLED = 2131099715;
	public static final int IDS_SAPPS_POP_NETWORK_UNAVAILABLE = 2131099716;
	public static final int IDS_SAPPS_HEADER_ITEM_PURCHASED = 2131099717;
	/**
	 * Read once in the SamsungBillingWrapper constructor and sent with every purchase and restore
	 * request.
	 */
	public static final int samsung_group_id = 2131099718;
	public static final int in_app_purchase = 2131099719;
	public static final int msg_iap_upgrade_is_requred = 2131099720;
	public static final int msg_failed_to_initialize_iap = 2131099721;
	public static final int msg_failed_to_load_list_of_product = 2131099722;
	public static final int msg_failed_to_load_list_of_purchase = 2131099723;
	public static final int dlg_title_payment_error = 2131099724;
	public static final int msg_payment_was_not_processed_successfully = 2131099725;
	public static final int waiting_ing = 2131099726;
	public static final int invalid_iap_package = 2131099727;
	public static final int msg_iap_is_not_installed = 2131099728;
	public static final int error_internet = 2131099729;
	public static final int error_unanuthorized = 2131099731;
	public static final int error_compatibility = 2131099730;
	public static final int restore_purchases = 2131099659;
	public static final int item_acquired = 2131099732;
	/**
	 * Title of the composite's store-choice dialog.
	 */
	public static final int wrapper_choice_title = 2131099733;
	/**
	 * buildAdapter finds the store names and descriptions by resource name through getIdentifier,
	 * not through these fields, so only the resource names need to match.
	 */
	public static final int wrapper_google_name = 2131099734;
	public static final int wrapper_google_desc = 2131099735;
}
