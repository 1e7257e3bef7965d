/*
 * Collects the app's drawable ids as public constants copied from R.drawable, one field per
 * drawable of the same name. Other code can name drawables through this single class, which has no
 * other state or behaviour.
 */
package com.renvomex.android.guitar;

/**
 * Drawable ids, read from the generated R.
 */
public final class DrawableIds
{
	/**
	 * Each field mirrors the R.drawable field of the same name. Renaming or removing a drawable
	 * therefore breaks this class at compile time, not at run time.
	 */
	public static final int abc_ic_menu_moreoverflow_normal_holo_dark = R.drawable.abc_ic_menu_moreoverflow_normal_holo_dark;
	/**
	 * Four background drawables, each told apart only by the suffix of its name.
	 */
	public static final int bg_percussion = R.drawable.bg_percussion;
	public static final int bg_string = R.drawable.bg_string;
	public static final int bg_voice = R.drawable.bg_voice;
	public static final int bg_wind = R.drawable.bg_wind;
	/**
	 * Two chord button drawables; the second name ends in sel.
	 */
	public static final int chordbutton = R.drawable.chordbutton;
	public static final int chordbuttonsel = R.drawable.chordbuttonsel;
	/**
	 * Each i_ field holds the drawable id of the same name and nothing more; which view shows it
	 * is decided by the code that reads it.
	 */
	public static final int i_ag = R.drawable.i_ag;
	public static final int i_ar = R.drawable.i_ar;
	public static final int i_bd = R.drawable.i_bd;
	public static final int i_bj = R.drawable.i_bj;
	public static final int i_bl = R.drawable.i_bl;
	public static final int i_ce = R.drawable.i_ce;
	public static final int i_ch = R.drawable.i_ch;
	public static final int i_cl = R.drawable.i_cl;
	public static final int i_co = R.drawable.i_co;
	public static final int i_ct = R.drawable.i_ct;
	public static final int i_dg = R.drawable.i_dg;
	public static final int i_eg = R.drawable.i_eg;
	public static final int i_fl = R.drawable.i_fl;
	public static final int i_ha = R.drawable.i_ha;
	public static final int i_hr = R.drawable.i_hr;
	public static final int i_ob = R.drawable.i_ob;
	public static final int i_pi = R.drawable.i_pi;
	public static final int i_si = R.drawable.i_si;
	public static final int i_ti = R.drawable.i_ti;
	public static final int i_tr = R.drawable.i_tr;
	public static final int i_vn = R.drawable.i_vn;
	public static final int i_vo = R.drawable.i_vo;
	public static final int i_xy = R.drawable.i_xy;
	/**
	 * Menu icon ids, copied one to one from R.drawable.
	 */
	public static final int ic_menu_info = R.drawable.ic_menu_info;
	public static final int ic_menu_instrument = R.drawable.ic_menu_instrument;
	public static final int ic_menu_metronome = R.drawable.ic_menu_metronome;
	public static final int ic_menu_preset = R.drawable.ic_menu_preset;
	public static final int ic_menu_settings = R.drawable.ic_menu_settings;
	public static final int ic_menu_tuner = R.drawable.ic_menu_tuner;
	/**
	 * A pair of marker drawables, named bad and good.
	 */
	public static final int markerbad = R.drawable.markerbad;
	public static final int markergood = R.drawable.markergood;
}
