/*
 * Assigns Android resource ids to 138 names, each value of the form 0x7f09EEEE: package byte 0x7f,
 * a type byte 0x09 shared by every field, and an entry index from 0x00 to 0x89, each index used
 * once. Values mostly rise one step per declared line, but declaration order does not match value
 * order everywhere, so code should read a field rather than derive one id from a neighbour. The
 * ids are plain ints in the app's own package range; several have names that match platform
 * keywords or flags, yet none holds those platform values. As constant static finals they are
 * compiled into each reading class, so a changed value needs those classes rebuilt.
 */
package com.renvomex.android.guitar;

public final class ViewResourceIds
{
	/**
	 * none is entry 0, so its value equals the type base 0x7f090000 exactly. It is still a nonzero
	 * int, distinct from 0, which Android treats as no resource.
	 */
	public static final int none = 0x7f090000; //2131296256
	public static final int normal = 0x7f090001; //2131296257
	public static final int satellite = 0x7f090002; //2131296258
	public static final int terrain = 0x7f090003; //2131296259
	public static final int hybrid = 0x7f090004; //2131296260
	/**
	 * holo_dark and holo_light take 0x05 and 0x06, and the three entries that follow run on to
	 * 0x09 with no gap.
	 */
	public static final int holo_dark = 0x7f090005; //2131296261
	public static final int holo_light = 0x7f090006; //2131296262
	public static final int production = 0x7f090007; //2131296263
	public static final int sandbox = 0x7f090008; //2131296264
	public static final int strict_sandbox = 0x7f090009; //2131296265
	/**
	 * buyButton at 0x0a and selectionDetails at 0x0b continue the run.
	 */
	public static final int buyButton = 0x7f09000a; //2131296266
	public static final int selectionDetails = 0x7f09000b; //2131296267
	/**
	 * match_parent and wrap_content share names with layout size keywords, but here they are large
	 * positive ids (0x7f09000c, 0x7f09000d), not the negative size constants from
	 * ViewGroup.LayoutParams.
	 */
	public static final int match_parent = 0x7f09000c; //2131296268
	public static final int wrap_content = 0x7f09000d; //2131296269
	public static final int buy_with_google = 0x7f09000e; //2131296270
	public static final int buy_now = 0x7f09000f; //2131296271
	public static final int book_now = 0x7f090010; //2131296272
	/**
	 * classic, grayscale and monochrome take 0x11 to 0x13.
	 */
	public static final int classic = 0x7f090011; //2131296273
	public static final int grayscale = 0x7f090012; //2131296274
	public static final int monochrome = 0x7f090013; //2131296275
	/**
	 * listMode and tabMode are ids 0x14 and 0x15, not the platform's small navigation mode
	 * numbers.
	 */
	public static final int listMode = 0x7f090014; //2131296276
	public static final int tabMode = 0x7f090015; //2131296277
	/**
	 * These six are consecutive ids, 0x16 to 0x1b, not bit flags, so OR-ing them does not combine
	 * options: useLogo | showHome is 0x7f090016 | 0x7f090017 = 0x7f090017, which is just showHome
	 * again.
	 */
	public static final int useLogo = 0x7f090016; //2131296278
	public static final int showHome = 0x7f090017; //2131296279
	public static final int homeAsUp = 0x7f090018; //2131296280
	public static final int showTitle = 0x7f090019; //2131296281
	public static final int showCustom = 0x7f09001a; //2131296282
	public static final int disableHome = 0x7f09001b; //2131296283
	/**
	 * never through collapseActionView are ids 0x1c to 0x20, unrelated to the MenuItem
	 * show-as-action bit values.
	 */
	public static final int never = 0x7f09001c; //2131296284
	public static final int ifRoom = 0x7f09001d; //2131296285
	public static final int always = 0x7f09001e; //2131296286
	public static final int withText = 0x7f09001f; //2131296287
	public static final int collapseActionView = 0x7f090020; //2131296288
	public static final int dialog = 0x7f090021; //2131296289
	public static final int dropdown = 0x7f090022; //2131296290
	public static final int beginning = 0x7f090023; //2131296291
	public static final int middle = 0x7f090024; //2131296292
	public static final int end = 0x7f090025; //2131296293
	/**
	 * home lies in the app's 0x7f package range, so it never equals an id from the platform's
	 * android.R.id, whose values use package byte 0x01.
	 */
	public static final int home = 0x7f090026; //2131296294
	/**
	 * From here through search_voice_btn, the values climb by one per line from 0x27, apart from
	 * the pair noted below.
	 */
	public static final int action_bar_activity_content = 0x7f090027; //2131296295
	public static final int action_menu_divider = 0x7f090028; //2131296296
	public static final int action_menu_presenter = 0x7f090029; //2131296297
	public static final int progress_circular = 0x7f09002a; //2131296298
	public static final int progress_horizontal = 0x7f09002b; //2131296299
	public static final int action_bar_root = 0x7f09002c; //2131296300
	public static final int action_bar_container = 0x7f09002d; //2131296301
	public static final int action_bar = 0x7f09002e; //2131296302
	public static final int action_context_bar = 0x7f09002f; //2131296303
	public static final int split_action_bar = 0x7f090030; //2131296304
	public static final int action_bar_overlay_layout = 0x7f090031; //2131296305
	public static final int top_action_bar = 0x7f090032; //2131296306
	public static final int up = 0x7f090033; //2131296307
	public static final int action_bar_title = 0x7f090034; //2131296308
	public static final int action_bar_subtitle = 0x7f090035; //2131296309
	public static final int action_mode_close_button = 0x7f090036; //2131296310
	public static final int activity_chooser_view_content = 0x7f090037; //2131296311
	public static final int expand_activities_button = 0x7f090038; //2131296312
	/**
	 * default_activity_button is declared before image but holds the higher index, 0x3a against
	 * 0x39, so the declared order breaks the rising sequence at these two lines.
	 */
	public static final int default_activity_button = 0x7f09003a; //2131296314
	public static final int image = 0x7f090039; //2131296313
	public static final int list_item = 0x7f09003b; //2131296315
	public static final int icon = 0x7f09003c; //2131296316
	public static final int title = 0x7f09003d; //2131296317
	public static final int expanded_menu = 0x7f09003e; //2131296318
	public static final int checkbox = 0x7f09003f; //2131296319
	public static final int shortcut = 0x7f090040; //2131296320
	public static final int radio = 0x7f090041; //2131296321
	public static final int edit_query = 0x7f090042; //2131296322
	public static final int search_bar = 0x7f090043; //2131296323
	public static final int search_badge = 0x7f090044; //2131296324
	public static final int search_button = 0x7f090045; //2131296325
	public static final int search_edit_frame = 0x7f090046; //2131296326
	public static final int search_mag_icon = 0x7f090047; //2131296327
	public static final int search_plate = 0x7f090048; //2131296328
	public static final int search_src_text = 0x7f090049; //2131296329
	public static final int search_close_btn = 0x7f09004a; //2131296330
	public static final int submit_area = 0x7f09004b; //2131296331
	public static final int search_go_btn = 0x7f09004c; //2131296332
	public static final int search_voice_btn = 0x7f09004d; //2131296333
	/**
	 * root at 0x4e starts a run that rises by one per line to desc at 0x89, with no further swaps.
	 */
	public static final int root = 0x7f09004e; //2131296334
	public static final int name = 0x7f09004f; //2131296335
	public static final int fretboard = 0x7f090050; //2131296336
	public static final int firstFret = 0x7f090051; //2131296337
	public static final int table = 0x7f090052; //2131296338
	public static final int number_one = 0x7f090053; //2131296339
	/**
	 * instrument1 to instrument6 are consecutive, 0x54 to 0x59, so instrument1 + (N-1) gives
	 * instrumentN for N from 1 to 6; instrument4 is 0x54 + 3 = 0x57.
	 */
	public static final int instrument1 = 0x7f090054; //2131296340
	public static final int instrument2 = 0x7f090055; //2131296341
	public static final int instrument3 = 0x7f090056; //2131296342
	public static final int instrument4 = 0x7f090057; //2131296343
	public static final int instrument5 = 0x7f090058; //2131296344
	public static final int instrument6 = 0x7f090059; //2131296345
	/**
	 * The buy entries occupy 0x5a to 0x61 in declared order.
	 */
	public static final int buy_bar = 0x7f09005a; //2131296346
	public static final int buy_sub_bar = 0x7f09005b; //2131296347
	public static final int buy_pack_string = 0x7f09005c; //2131296348
	public static final int buy_pack_string_2 = 0x7f09005d; //2131296349
	public static final int buy_pack_wind = 0x7f09005e; //2131296350
	public static final int buy_pack_wind_2 = 0x7f09005f; //2131296351
	public static final int buy_pack_percussion = 0x7f090060; //2131296352
	public static final int buy_pack_animals = 0x7f090061; //2131296353
	public static final int one_per_string = 0x7f090062; //2131296354
	public static final int border = 0x7f090063; //2131296355
	public static final int locked = 0x7f090064; //2131296356
	public static final int packName = 0x7f090065; //2131296357
	public static final int ad = 0x7f090066; //2131296358
	public static final int inner_layout = 0x7f090067; //2131296359
	public static final int touch_area = 0x7f090068; //2131296360
	public static final int chordBarsContainer = 0x7f090069; //2131296361
	public static final int mainGuitar = 0x7f09006a; //2131296362
	public static final int mainBrowser = 0x7f09006b; //2131296363
	public static final int switchLayout = 0x7f09006c; //2131296364
	public static final int chordSelector = 0x7f09006d; //2131296365
	public static final int mainTones = 0x7f09006e; //2131296366
	public static final int mainVariations = 0x7f09006f; //2131296367
	public static final int mainCustomChords = 0x7f090070; //2131296368
	/**
	 * metOn, metVolume, metRythm and metBPM take 0x71 to 0x74.
	 */
	public static final int metOn = 0x7f090071; //2131296369
	public static final int metVolume = 0x7f090072; //2131296370
	public static final int metRythm = 0x7f090073; //2131296371
	public static final int metBPM = 0x7f090074; //2131296372
	public static final int body = 0x7f090075; //2131296373
	public static final int message = 0x7f090076; //2131296374
	public static final int save = 0x7f090077; //2131296375
	public static final int cancel = 0x7f090078; //2131296376
	/**
	 * The nine set entries span 0x79 to 0x81.
	 */
	public static final int setDragPick = 0x7f090079; //2131296377
	public static final int setHitPick = 0x7f09007a; //2131296378
	public static final int setLeft = 0x7f09007b; //2131296379
	public static final int setRight = 0x7f09007c; //2131296380
	public static final int setVibration = 0x7f09007d; //2131296381
	public static final int setStereoSeparation = 0x7f09007e; //2131296382
	public static final int setKeepOnlyCommon = 0x7f09007f; //2131296383
	public static final int setShowDiagram = 0x7f090080; //2131296384
	public static final int setLimitSize = 0x7f090081; //2131296385
	/**
	 * The six tun entries span 0x82 to 0x87.
	 */
	public static final int tunContainer = 0x7f090082; //2131296386
	public static final int tunStringName = 0x7f090083; //2131296387
	public static final int tunFreq = 0x7f090084; //2131296388
	public static final int tunSliderContainer = 0x7f090085; //2131296389
	public static final int tunSlider = 0x7f090086; //2131296390
	public static final int tunLevel = 0x7f090087; //2131296391
	public static final int logo = 0x7f090088; //2131296392
	/**
	 * desc at 0x89 (137) is the last index, giving 138 ids.
	 */
	public static final int desc = 0x7f090089; //2131296393
}
