/*
 * Maps symbolic names to fixed integer string resource ids, so code can name a string instead of
 * using a raw number. Every member is a public static final int with a literal value, so the class
 * holds no state and needs no call order. The values are compile-time constants that are copied
 * into each class that reads them. The names fall into groups: dialog and menu text, payment and
 * license messages, Google Play services notices, playing and settings labels, chord and preset
 * editor messages, instrument and pack labels, IDS_SAPPS_ messages, abc_ descriptions and
 * app_name.
 */
package com.renvomex.android.guitar;

// String resource ids used by the app.
public final class StringResources 
{
	/**
	 * Each value is only a key into the packaged resource table. If it drifts from the id the
	 * build gives the same string, lookups return the wrong text, and for an id missing from the
	 * table Resources.getString throws Resources.NotFoundException. Because these are constant
	 * variables, javac inlines them at each use, so changing one here has no effect on classes
	 * compiled against the old value until those classes are rebuilt.
	 */
	public static final  int about= 2131099648;
	/**
	 * Listing order does not follow value order. more_apps is 2131099653, but eula on the next
	 * line is 2131099652, so a field's position says nothing about its id.
	 */
	public static final  int   more_apps= 2131099653; 
    public static final  int     eula= 2131099652; 
	public static final  int   name =2131099654; 
	public static final  int   accept =2131099649; 
	public static final  int   cancel =2131099650; 
	public static final  int   close =2131099651; 
	public static final  int   no =2131099655; 
	public static final  int   ok =2131099656; 
	public static final  int   privacy_policy =2131099657; 		
	public static final  int   refuse =2131099658; 
	public static final  int   restore_purchases =2131099659; 
 	public static final  int   save =2131099660; 	
	public static final  int   settings =2131099661; 
    public static final  int   vibration =2131099662; 
    public static final int    volume =2131099663;     
	public static final  int   yes =2131099664; 
	/**
	 * linkblock (2131099666) is one above topblock (2131099665), even though it is listed first.
	 */
	public static final  int   linkblock=2131099666;
	public static final  int   topblock =2131099665;    
	public static final  int     hotinfo = 2131099667; 
    /**
     * more_apps_url and privacy_policy_url hold ids of strings, not the text itself. The text is
     * read from the resource at run time, so changing it needs no edit here.
     */
    public static final  int    more_apps_url= 2131099668; 
    public static final  int    privacy_policy_url= 2131099669; 
	/**
	 * These payment, license and connection ids are scattered between 2131099701 and 2131099738.
	 * waiting_ing is 2131099726 while IDS_SAPPS_BODY_WAITING_ING is 2131099712, so the two are
	 * separate strings despite their similar names.
	 */
	public static final  int dlg_msg_payment_success = 2131099702;
	public static final  int wallet_buy_button_place_holder = 2131099701; 
	public static final  int dlg_title_payment_error = 2131099724; 
	public static final  int waiting_ing = 2131099726; 
	public static final  int invalid_iap_package = 2131099727;
	public static final  int  error_internet=  2131099729;
	public static final  int  error_compatibility=  2131099730; 
	public static final  int  error_unanuthorized =  2131099731 ; 
	public static final  int  item_acquired =  2131099732 ; 
	public static final  int  wrapper_choice_title =  2131099733; 
	public static final  int  wrapper_google_name =  2131099734; 
	public static final  int  wrapper_google_desc =  2131099735; 
	public static final  int  checking_license =  2131099736; 
	public static final  int  not_licensed =  2131099737; 
	public static final  int  retry_license =  2131099738; 
	/**
	 * This group covers every value from 2131099670 through 2131099700 exactly once across its 31
	 * fields.
	 */
	public static final  int auth_client_using_bad_version_title = 2131099670;
	public static final  int auth_client_needs_enabling_title = 2131099671;
	public static final  int auth_client_needs_installation_title = 2131099672;
	public static final  int auth_client_needs_update_title = 2131099673;
	public static final  int auth_client_play_services_err_notification_msg = 2131099674;
	public static final  int auth_client_requested_by_msg = 2131099675;
	public static final  int common_google_play_services_notification_ticker = 2131099676;
	public static final  int common_google_play_services_notification_needs_installation_title = 2131099677;
	public static final  int common_google_play_services_notification_needs_update_title = 2131099678;
	public static final  int common_google_play_services_needs_enabling_title = 2131099679;
	public static final  int common_google_play_services_error_notification_requested_by_msg = 2131099680;
	public static final  int common_google_play_services_install_title = 2131099681;
	public static final  int common_google_play_services_install_text_phone = 2131099682;
	public static final  int common_google_play_services_install_text_tablet = 2131099683;
	public static final  int common_google_play_services_install_button = 2131099684;
	public static final  int common_google_play_services_enable_title = 2131099685;
	public static final  int common_google_play_services_enable_text = 2131099686;
	public static final  int common_google_play_services_enable_button = 2131099687;
	public static final  int common_google_play_services_update_title = 2131099688;
	public static final  int common_google_play_services_update_text = 2131099689;
	/**
	 * update_button is 2131099698, which comes after the network_error to unsupported_date_text
	 * entries below it (2131099690 to 2131099697). So the update title, text and button ids are
	 * not consecutive.
	 */
	public static final  int common_google_play_services_update_button = 2131099698;
	public static final  int common_signin_button_text = 2131099699;
	public static final  int common_signin_button_text_long = 2131099700;
	public static final  int common_google_play_services_network_error_title = 2131099690;
	public static final  int common_google_play_services_network_error_text = 2131099691;
	public static final  int common_google_play_services_invalid_account_title = 2131099692;
	public static final  int common_google_play_services_invalid_account_text = 2131099693;
	public static final  int common_google_play_services_unknown_issue = 2131099694;
	public static final  int common_google_play_services_unsupported_title = 2131099695;
	public static final  int common_google_play_services_unsupported_text = 2131099696;
	public static final  int common_google_play_services_unsupported_date_text = 2131099697;
	/**
	 * bpm (2131099763), constant (2131099762) and signature (2131099761) are listed in descending
	 * id order.
	 */
	public static final  int bpm = 2131099763;
	public static final  int constant = 2131099762;
	public static final  int signature = 2131099761;
	/**
	 * Each *_info id is one above its label's id, for example drag_picking 2131099764 and
	 * drag_picking_info 2131099765. vibration_info (2131099770) has no label one below it, because
	 * vibration is 2131099662 in the first group.
	 */
	public static final  int drag_picking = 2131099764;
	public static final  int drag_picking_info = 2131099765;
	public static final  int hit_picking = 2131099766;
	public static final  int hit_picking_info = 2131099767;
	public static final  int  left_handed = 2131099768;
	public static final  int  right_handed = 2131099769;
	public static final  int  stereo_separation = 2131099771;
	public static final  int  stereo_separation_info = 2131099772;
	public static final  int  vibration_info = 2131099770;
	public static final  int  realistic_chord_change = 2131099773;
	public static final  int  realistic_chord_change_info = 2131099774;
	public static final  int  show_chord_diagram = 2131099775;
	public static final  int show_chord_diagram_info = 2131099776;
	public static final  int limit_size = 2131099777;
	public static final  int limit_size_info = 2131099778;  
	/**
	 * about_content (2131099752) is a separate string from about (2131099648).
	 */
	public static final  int about_content  = 2131099752;
	public static final  int keep_screen_on= 2131099753;
		public static final  int billing= 2131099754;
		public static final  int guitar_lab= 2131099781;
		public static final  int chord_presets= 2131099782;
		public static final  int metronome= 2131099783;
		public static final  int tuner= 2131099784;
		public static final  int loading_sounds = 2131099780;
	    public static final  int input_level= 2131099779;
	    public static final  int get_more_sounds = 2131099788;
	    public static final  int uno_por_cuerda= 2131099787;
	   public static final  int harmony= 2131099789;
	 /**
	  * low_e (2131099786) is one above high_e (2131099785), the reverse of their listing order.
	  * Code that picks one should name the field rather than compute it from the other.
	  */
	 public static final  int low_e=2131099786;
	 public static final  int high_e=2131099785;
	 public static final  int base_fret= 2131099790;
	 public static final  int very_high_fret= 2131099791;
	 public static final  int free_string= 2131099792;
	 /**
	  * Editor and preset messages run from 2131099793 to 2131099804. make_new_chord (2131099795)
	  * sits below chord_editor (2131099796), though it is listed after it.
	  */
	 public static final  int delete_confirm= 2131099793;
	 public static final  int custom_chords= 2131099794;
	 public static final  int chord_editor= 2131099796;
	 public static final  int make_new_chord= 2131099795;
	 public static final  int no_chord_name=2131099797;
	 public static final  int chord_name_already_exists=2131099798;
	 public static final  int system_preset_not_removable= 2131099799;
	 public static final  int save_current= 2131099800;
	 public static final  int save_preset= 2131099801;
	 public static final  int no_preset_name= 2131099802;
	 public static final  int preset_name_already_exists= 2131099803;
	 public static final  int saved= 2131099804;
	 /**
	  * The 24 i_ fields take each value from 2131099805 through 2131099828 once, in an order
	  * unrelated to the listing. i_eg is 2131099806, and i_ag on the next line is 2131099805.
	  */
	 public static final  int i_eg= 2131099806;
	 public static final  int i_ag= 2131099805;
	 public static final  int i_ct= 2131099826;
	 public static final  int i_dg= 2131099827;
	 public static final  int i_ch= 2131099825;
	 public static final  int i_bd= 2131099828;
	 public static final  int i_bl= 2131099823;
	 /**
	  * The pack ids run from 2131099829 to 2131099834 and are split around the i_ block.
	  * pack_string is 2131099829 and pack_string_2 is 2131099830, so the _2 variant is one above
	  * its base, and the same holds for pack_wind (2131099831) and pack_wind_2 (2131099832).
	  */
	 public static final  int pack_string_2= 2131099830;
	 public static final  int pack_wind_2= 2131099832;
	 public static final  int pack_string= 2131099829;
	 public static final  int i_xy= 2131099822;
	 public static final  int i_pil= 2131099820;
	 public static final  int i_pih= 2131099821;
	 public static final  int i_co= 2131099819;
	 public static final  int i_hr= 2131099818;
	 public static final  int i_ar= 2131099817;
	 public static final  int i_tr= 2131099816;
	 public static final  int i_ob= 2131099815;
	 public static final  int i_cl= 2131099814;
	 public static final  int i_fl= 2131099813;
	 public static final  int i_ha= 2131099812;
	 public static final  int i_si= 2131099811;
	 public static final  int i_bj= 2131099810;
	 public static final  int i_vo= 2131099808;
	 public static final  int i_vn= 2131099807;
	 public static final  int i_ce= 2131099809;
	 public static final  int i_ti= 2131099824;
	 /**
	  * The ordinal names start with an underscore because a Java identifier cannot begin with a
	  * digit. Their values run from 2131099755 to 2131099760 in step with _1st to _6th. That run
	  * is only what these literals show, so any offset arithmetic from _1st depends on it staying
	  * unbroken.
	  */
	 public static final  int _1st= 2131099755;
	 public static final  int _2nd= 2131099756;
	 public static final int _3rd= 2131099757;
	 public static final int _4th= 2131099758;
	 public static final int _5th= 2131099759;
	 public static final int _6th= 2131099760;
	 public static final int pack_wind= 2131099831;
	 public static final int pack_percussion= 2131099833;
	 public static final int pack_animals= 2131099834;  
		 /**
		  * The IDS_SAPPS_ fields cover every value from 2131099703 through 2131099717 once, out of
		  * listing order. For example, UNKNOWN_ERROR_OCCURRED below is 2131099707, which is lower
		  * than the five fields above it.
		  */
		 public static final  int IDS_SAPPS_POP_SAMSUNG_IN_APP_PURCHASE = 2131099708;
		 public static final  int IDS_SAPPS_POP_SAMSUNG_IN_APP_PURCHASE_NEEDS_TO_BE_UPDATED = 2131099709;
		 public static final  int IDS_SAPPS_POP_TO_PURCHASE_ITEMS_YOU_NEED_TO_INSTALL_SAMSUNG_IN_APP_PURCHASE_INSTALL_Q = 2131099710;
		 public static final  int IDS_SAPPS_POP_A_NEW_VERSION_OF_SAMSUNG_IN_APP_PURCHASE_IS_AVAILABLE_UPDATE_Q = 2131099711;
		 public static final  int IDS_SAPPS_BODY_WAITING_ING= 2131099712;
		 
		 public static final  int IDS_SAPPS_POP_UNKNOWN_ERROR_OCCURRED = 2131099707;
		 public static final  int IDS_SAPPS_POP_AN_ERROR_OCCURRED_WHILE_RESETTING_SAMSUNG_IN_APP_PURCHASE = 2131099703;
		 public static final  int IDS_SAPPS_POP_AN_INVALID_VALUE_HAS_BEEN_PROVIDED_FOR_SAMSUNG_IN_APP_PURCHASE = 2131099704;
		 public static final  int IDS_SAPPS_POP_AN_UNEXPECTED_ERROR_HAS_OCCURRED_SAMSUNG_ACCOUNT_AUTHENTICATION_HAS_BEEN_CANCELLED= 2131099705;
		 public static final  int IDS_SAPPS_POP_YOUR_PURCHASE_VIA_SAMSUNG_IN_APP_PURCHASE_IS_INVALID_A_FAKE_APPLICATION_HAS_BEEN_DETECTED_CHECK_THE_APP_MSG = 2131099706;
		 public static final  int IDS_SAPPS_POP_ALREADY_PURCHASED = 2131099714;
		 public static final  int IDS_SAPPS_POP_PRODUCT_DOES_NOT_EXIST_IN_THIS_STORE = 2131099713;
		 public static final  int IDS_SAPPS_POP_PAYMENT_CANCELLED = 2131099715;
		 public static final  int IDS_SAPPS_POP_NETWORK_UNAVAILABLE= 2131099716;
		 public static final  int IDS_SAPPS_HEADER_ITEM_PURCHASED = 2131099717;
		 /**
		  * These ids interleave with the earlier payment group. The gaps at 2131099724, 2131099726
		  * and 2131099727 belong to dlg_title_payment_error, waiting_ing and invalid_iap_package
		  * declared there.
		  */
		 public static final  int in_app_purchase = 2131099719;
		 public static final  int msg_iap_upgrade_is_requred = 2131099720;
		 public static final  int msg_failed_to_initialize_iap = 2131099721;
		 public static final  int msg_failed_to_load_list_of_product = 2131099722;
		 public static final  int msg_failed_to_load_list_of_purchase = 2131099723;    
		 public static final  int msg_payment_was_not_processed_successfully = 2131099725; 
		 public static final  int msg_iap_is_not_installed = 2131099728;
		 /**
		  * This field holds only the id of a string, 2131099718, not the string's value. Code that
		  * needs the value must resolve it through the resources.
		  */
		 public static final  int samsung_group_id = 2131099718;
		 
	 /**
	  * The abc_ fields cover every value from 2131099739 through 2131099751 once, in an order
	  * unrelated to the listing.
	  */
	 public static final  int abc_action_menu_overflow_description = 2131099742;		
     public static final  int	abc_action_bar_up_description = 2131099741;
	 public static final  int	abc_action_bar_home_description = 2131099740;
	 public static final  int abc_searchview_description_voice = 2131099747;
	 public static final  int abc_searchview_description_submit = 2131099746;
	 public static final  int abc_searchview_description_clear = 2131099745;
	 public static final  int abc_searchview_description_search = 2131099743;
	 public static final  int abc_searchview_description_query = 2131099744;
	 public static final  int abc_action_mode_done = 2131099739;


	 public static final  int abc_activity_chooser_view_see_all = 2131099749;


	 public static final  int abc_activitychooserview_choose_application = 2131099748;
	 public static final  int abc_shareactionprovider_share_with_application= 2131099750;
	 public static final  int abc_shareactionprovider_share_with = 2131099751;
	
	 /**
	  * app_name has the largest id here, 2131099835, one above pack_animals. It is a separate
	  * string from name (2131099654) near the top.
	  */
	 public static final  int app_name = 2131099835;
	
 }
