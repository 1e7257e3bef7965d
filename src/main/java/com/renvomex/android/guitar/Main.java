/*
 * Runs the main screen of a chord-playing guitar app. Fourteen chord buttons sit in two bars of
 * seven, a tone spinner and a variation spinner set the chord of the selected button, and a Guitar
 * view calls onStringPicked, which plays one SoundPool sample per string, pitched by the fret of
 * the current chord. Settings, per-string instruments, metronome values, custom chords and presets
 * are read from the activity's private preferences in onCreate and written back by saveSettings on
 * every onPause. Dialogs are built in onCreateDialog, refreshed in onPrepareDialog, and applied in
 * onDismiss, which also reloads sounds after instrument changes. Touches go through onTouchEvent,
 * which selects chords and passes other events to a looper thread that is rebuilt on each resume.
 * Billing results fill purchases, which decide which instruments each string may use.
 */
package com.renvomex.android.guitar;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.internal.view.ActionBarPolicy;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.util.Base64;
import com.renvomex.ads.banner.BannerAdapter;
import com.renvomex.ads.banner.BannerChain;
import com.renvomex.ads.interstitial.Interstitial;
import com.renvomex.ads.interstitial.InterstitialChain;
import com.renvomex.billing.BillingAdapter;
import com.renvomex.billing.BillingAdapterFactory;
import com.renvomex.billing.BillingCompletionListener;
import com.renvomex.eula.DisplayUtils;
import com.renvomex.eula.EulaDialogFactory;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Acts as the dismiss listener of its own dialogs, the selection listener of both chord spinners,
 * the pick listener of the guitar view and the billing completion listener.
 */
public class Main extends ActionBarActivity
                           implements DialogInterface.OnDismissListener, AdapterView.OnItemSelectedListener,
                                      OnStringPickListener, BillingCompletionListener {
/**
 * Ids passed to showDialog; onCreateDialog and onPrepareDialog switch on them, so each must stay
 * distinct.
 */
private static final int SETTINGS_DIALOG = 0;
private static final int INSTRUMENT_DIALOG = 1;
private static final int TUNER_DIALOG = 2;
private static final int METRONOME_DIALOG = 3;
private static final int ABOUT_DIALOG = 11;
/**
 * Menu item ids, each a different multiple of 4096, matched in onOptionsItemSelected.
 */
private static final int MENU_SETTINGS = 4096;
private static final int MENU_INSTRUMENT = 8192;
private static final int MENU_CHORD_PRESETS = 12288;
private static final int MENU_TUNER = 16384;
private static final int MENU_METRONOME = 20480;
private static final int MENU_ABOUT = 24576;
private static final int MENU_MORE_APPS = 28672;
private static final int MENU_RESTORE_PURCHASES = 32768;
private static final int MENU_QNX_OVERFLOW = 36864;

/**
 * Compares the os.name system property case-insensitively; only addCloseButton and the overflow
 * item in onCreateOptionsMenu depend on it.
 */
private static boolean isQnx() { return System.getProperty("os.name").equalsIgnoreCase("qnx"); }

/**
 * Row r has r + 1 entries, with row 0 being {0} and every longer row holding a 1 followed by
 * zeros; the row index lines up with metroRhythm and the rhythm spinner position.
 */
static final int[][] rhythmPatterns = new int[][] {
    {0}, {1,0}, {1,0,0}, {1,0,0,0}, {1,0,0,0,0}, {1,0,0,0,0,0}, {1,0,0,0,0,0,0}};
/**
 * Entry i is the spinner for string i, so the order must match stringInstruments and the string
 * index used in onCreateDialog and onComplete.
 */
static final int[] instrumentSpinnerIds = new int[] {
    ViewResourceIds.instrument1, ViewResourceIds.instrument2, ViewResourceIds.instrument3, ViewResourceIds.instrument4,
    ViewResourceIds.instrument5, ViewResourceIds.instrument6};

private static final byte[] licenseSalt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

/**
 * soundPool plays the strings with up to six streams; metronomeSoundPool is created with room for
 * one stream.
 */
SoundPool soundPool, metronomeSoundPool;
/**
 * Indexed [string][side]; holds the wall-clock millisecond time of the last play of that sample,
 * or 0 after a realistic chord change stopped it.
 */
private long [][] soundTimes;
/**
 * Indexed [string][side]; SoundPool sample ids returned by load in loadSounds.
 */
int[][] soundIds;
/**
 * Last stream id played on each string, 0 when none has been played since loadSounds; a new pick
 * stops the old stream first.
 */
int[] streamIds;
int metronomeSoundIds[];

private Vibrator vibrator;

private Dialog settingsDialog;
Dialog instrumentDialog;
/**
 * Reset to false each time the instrument dialog is prepared; onDismiss reloads every sample only
 * when it is true by then.
 */
boolean instrumentsChanged;
Dialog tunerDialog;
Dialog metronomeDialog;
ArrayList<Chord> customChords;
ChordAdapter customChordAdapter;
ArrayList<ChordPreset> chordPresets;
SimpleListAdapter presetAdapter;

private boolean resumed;
private boolean vibrationEnabled;
private boolean stereoSeparation;
private boolean realisticChange;
private boolean dragPicking;
private boolean hitPicking;
private boolean showDiagram;
private boolean limitSize;
private boolean leftHanded;
/**
 * Maps a pack key to an owned count; a missing entry means the pack is not owned. Without billing,
 * every pack maps to 1.
 */
private Map purchases;
/**
 * Set by verifyInstrumentsUnlocked; onDestroy then starts a new Main so the activity comes back
 * with the reset instruments.
 */
private boolean finishRequested;
/**
 * Recomputed by updateBuyButtons; onPrepareDialog uses it to schedule HotInfoTask.
 */
private boolean hasUnpurchasedInstruments;

volatile ProgressDialog loadingDialog;
volatile SoundLoadThread soundLoader;
/**
 * Cleared at the start of onCreate, before loadSounds starts the loader thread.
 */
volatile boolean soundsReady;

ProgressDialog licenseDialog;
LicenseChecker licenseChecker;

boolean metroOn;
/**
 * metroBpm is volatile so a write on one thread is seen by another; metroRhythm indexes
 * rhythmPatterns and the rhythm spinner; metroVolume runs 0 to 1 and maps to seek bar progress 0
 * to 100.
 */
volatile int metroBpm;
int metroRhythm;
float metroVolume;

/**
 * Six indexes, one per string, used both into Catalog.samplePairs for samples and into
 * Catalog.instruments for lock checks and spinner positions.
 */
int[] stringInstruments;
boolean onePerString;

private ViewGroup chordBarsContainer;
Spinner tonesSpinner, variationsSpinner;
private ArrayAdapter tonesAdapter, variationsAdapter;
ArrayList<String> tones;
ArrayList<String> variations;
private ArrayList baseVariations;
/**
 * selectChord sets ignoreSelection with selectionsToIgnore = 2 so that the two spinner selections
 * it makes itself do not change the chord again; onTouchEvent clears both.
 */
private boolean ignoreSelection;
private int selectionsToIgnore;

AudioRecord audioRecord;
volatile TunerThread tunerThread;
Handler pitchHandler;
private volatile LooperThread touchThread;

private BannerAdapter topAd;
private Interstitial interstitialAd;
BillingAdapter billing;

private LinearLayout rootLayout, innerLayout;
LinearLayout touchArea;
Guitar guitarView;

/**
 * Slot y * 7 + x holds the chord of button x in bar y, for 14 slots in all.
 */
Chord[] chords;
private ViewGroup[] chordRows;
private TextView[] chordButtons;
/**
 * Frets of the selected chord, refilled in place by selectChord, so the array handed to guitarView
 * keeps the same identity; -1 marks a string that onStringPicked does not sound.
 */
private volatile int[] stringFrets = new int[6];
/**
 * Replaced in onCreate by the saved index before any chord is drawn.
 */
int currentChordIndex = 1;
/**
 * Number of bars shown, 1 or 2; it caps which chord indexes a touch can reach.
 */
int visibleBars;

/**
 * touchOffset is subtracted from raw touch coordinates to make them relative to
 * chordBarsContainer. guitarOffset rides along as arg1/arg2 on every touch forwarded to the touch
 * thread.
 */
int[] touchOffset = new int[2], guitarOffset = new int[2];

/**
 * Also serves as the listener for the toggle, spinner, text field and seek bar of the metronome
 * dialog.
 */
Metronome metronome = new Metronome(this);

/**
 * Created when the activity object is built, so it is bound to the thread that builds it.
 */
Handler handler = new Handler();

/**
 * Order matters: preferences first, then views and chords, then sounds, and billing last, because
 * onComplete may finish the activity when a saved instrument is locked.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  soundsReady = false;
  
  // Hardware volume keys adjust the music stream that all SoundPools here play on.
  setVolumeControlStream(AudioManager.STREAM_MUSIC);
  
  SharedPreferences prefs = getPreferences(MODE_PRIVATE);
  
  vibrationEnabled = prefs.getBoolean("vibration", true);
  stereoSeparation = prefs.getBoolean("stereoSeparation", true);
  realisticChange = prefs.getBoolean("realisticChange", false);
  hitPicking = prefs.getBoolean("hitPicking", true);
  dragPicking = prefs.getBoolean("dragPicking", true);
  showDiagram = prefs.getBoolean("showDiagram", true);
  limitSize = prefs.getBoolean("limitSize", false);
  
  // The six saved instrument indexes point into Catalog.samplePairs. If the stored catalog size
  // differs from the current one, they may be out of range, so every string resets to instrument
  // 0. saveSettings writes the current size back.
  int numSavedInstruments = prefs.getInt("numberOfInstruments", -1);
  if(numSavedInstruments != Catalog.samplePairs.length)
    stringInstruments = new int[6];
  else {
    stringInstruments = new int[] {
      prefs.getInt("stringInstrument0", 0), prefs.getInt("stringInstrument1", 0), prefs.getInt("stringInstrument2", 0),
      prefs.getInt("stringInstrument3", 0), prefs.getInt("stringInstrument4", 0), prefs.getInt("stringInstrument5", 0)};
  }
  onePerString = prefs.getBoolean("onePerString", false);
  
  metroOn = prefs.getBoolean("metroOn", false);
  metroBpm = prefs.getInt("metroBPM", 60);
  metroRhythm = prefs.getInt("metroRythm", 0);
  metroVolume = prefs.getFloat("metroVolume", 1.0f);
  
  int numSavedCustomChords = prefs.getInt("numCustomChords", 0);
  // Each custom chord is stored under its list index i by Chord.save and read back with the same
  // index.
  customChords = new ArrayList(numSavedCustomChords);
  for(int i = 0; i < numSavedCustomChords; ++i)
    customChords.add(i, Chord.load(prefs, i));
  
  // customChordAdapter is still null here, so the sort skips notifying it. updateVariations reads
  // only the first run of adjacent chords sharing a root, so it relies on this sorted order
  // keeping them together.
  sortCustomChords();
  customChordAdapter = new ChordAdapter(this, customChords);
  
  int numSavedPresets = prefs.getInt("numChordPresets", 0);
  chordPresets = new ArrayList(numSavedPresets);
  for(int i = 0; i < numSavedPresets; ++i)
    chordPresets.add(i, ChordPreset.load(prefs, i));
  // The built-in harmonies are appended on every start after the saved presets, then the whole
  // list is sorted.
  addDefaultPresets();
  sortPresets();
  presetAdapter = new SimpleListAdapter(this, chordPresets);
  
  // Below 600 dp smallest width the action bar title is hidden to leave room for the menu icons.
  if(DisplayUtils.getSmallestScreenDp(this) < 600)
    getSupportActionBar().setDisplayShowTitleEnabled(false);
  getSupportActionBar().setDisplayShowHomeEnabled(false);
  
  // Screens of 320 dp or less go fullscreen, and a string resource equal to "1" keeps the screen
  // on; using winFlags as the mask touches only those two flags.
  int winFlags = 0;
  if(DisplayUtils.getSmallestScreenDp(this) <= 320)
    winFlags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
  if(getString(StringResources.keep_screen_on).equals("1"))
    winFlags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
  getWindow().setFlags(winFlags, winFlags);
  // The root layout is kept because left-handed touch mirroring needs its width.
  rootLayout = (LinearLayout)View.inflate(this, LayoutResourceIds.main, null);
  setContentView(rootLayout);
  touchArea = (LinearLayout)findViewById(ViewResourceIds.touch_area);
  innerLayout = (LinearLayout)findViewById(ViewResourceIds.inner_layout);
  chordBarsContainer = (ViewGroup)findViewById(ViewResourceIds.chordBarsContainer);
  guitarView = (Guitar)findViewById(ViewResourceIds.mainGuitar);
  // touchOffset and guitarOffset depend on the final layout, so they are filled by a global layout
  // listener rather than here.
  touchArea.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
  
  tonesSpinner = (Spinner)findViewById(ViewResourceIds.mainTones);
  variationsSpinner = (Spinner)findViewById(ViewResourceIds.mainVariations);
  
  // The chord table must be filled before setChordByName below looks chords up in it.
  ChordTable.populate();
  
  vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
  tones = new ArrayList(Arrays.asList(getResources().getStringArray(ArrayResourceIds.tones)));
  // Both lists start from the same resource, but only variations gets custom suffixes appended;
  // baseVariations keeps the fixed count that updateVariations and onItemSelected compare against.
  baseVariations = new ArrayList(Arrays.asList(getResources().getStringArray(ArrayResourceIds.variations)));
  variations = new ArrayList(Arrays.asList(getResources().getStringArray(ArrayResourceIds.variations)));
  
  tonesAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tones);
  tonesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  tonesSpinner.setAdapter(tonesAdapter);
  tonesSpinner.setOnItemSelectedListener(this);
  variationsAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, variations);
  variationsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  variationsSpinner.setAdapter(variationsAdapter);
  variationsSpinner.setOnItemSelectedListener(this);

  ((TextView)findViewById(ViewResourceIds.mainCustomChords)).setOnClickListener(new CustomChordsListener(this));
  ((Button)findViewById(ViewResourceIds.switchLayout)).setOnClickListener(new ToggleListener(this));
  
  chordRows = new ViewGroup[2];
  chordButtons = new TextView[14];
  chords = new Chord[14];
  // chordBarsContainer has two bar views, each with seven button children, giving button index y *
  // 7 + x.
  for(int y = 0; y < 2; ++y) {
    chordRows[y] = (ViewGroup)chordBarsContainer.getChildAt(y);
    for(int x = 0; x < 7; ++x)
      chordButtons[y * 7 + x] = (TextView)chordRows[y].getChildAt(x);
  }
  
  // The saved handedness is applied later by setLeftHanded. The leftHanded field is still false
  // here, so a saved false is a no-op and a saved true mirrors the layout once.
  boolean savedLeftHanded = prefs.getBoolean("leftHanded", false);
  int savedVisibleBars = prefs.getInt("numVisibleBars", 1);
  
  guitarView.setOnStringPickListener(this);
  guitarView.setHitPicking(hitPicking);
  guitarView.setDragPicking(dragPicking);
  guitarView.setShowDiagram(showDiagram);
  guitarView.setLimitSize(limitSize);
  guitarView.setLeftHanded(savedLeftHanded);
  guitarView.setSoundDuration(1000);
  
  String[] defaultChords = new String[] {
    "C", "Dm", "Em", "F", "G", "Am", "Bº", "Cmaj7", "Dm7", "Em7", "Fmaj7", "G7", "Gsus4", "Cadd9"};
  // Buttons come back from keys chord1 to chord14; any unsaved slot falls back to the C major set,
  // the same chords as the first default preset.
  for(int i = 0; i < 14; ++i)
    setChordByName(i, prefs.getString("chord" + (i + 1), defaultChords[i]));
  // soundPool and soundTimes are still null at this point, so selectChord skips the stream
  // stopping and the sound time update.
  currentChordIndex = prefs.getInt("currentChordIndex", 0);
  selectChord(currentChordIndex, true, true);
  
  setLeftHanded(savedLeftHanded);  
  // With one bar, a saved index above 6 is pulled down to 6 by setVisibleBars.
  setVisibleBars(savedVisibleBars);
  
  // Needs stringInstruments, so it runs after they are read.
  loadSounds();
  
  topAd = new BannerChain(this);
  topAd.createView((ViewGroup)findViewById(ViewResourceIds.ad));
  topAd.start();
  
  interstitialAd = new InterstitialChain(this);
  interstitialAd.setInterval(180);
  interstitialAd.load();
      
  // A billing value of "NO" or the empty string disables billing, and the else branch then marks
  // every pack as owned. With an adapter, onComplete runs at once to read owned counts.
  String billingMethod = getString(StringResources.billing);
  if(!billingMethod.equals("NO") && !billingMethod.equals(""))
    billing = BillingAdapterFactory.createAdapter(billingMethod, this);
  if(billing != null) {
    billing.setListener(this);
    onComplete();
  }
  else {
    purchases = new HashMap();
    for(Pack pack : Catalog.packs)
      purchases.put(pack.key, new Integer(1));
  }
}

@Override
public void onComplete() {
  // Owned counts come from the billing adapter and replace the whole map.
  purchases = billing.getOwnedCounts();
  // The instrument dialog exists only after it was first shown; if it does, each string spinner
  // redraws so lock states follow the new purchases.
  if(instrumentDialog != null) {
    for(int i = 0; i < instrumentSpinnerIds.length; ++i)
      ((BaseAdapter)((Spinner)instrumentDialog.findViewById(instrumentSpinnerIds[i])).getAdapter()).notifyDataSetChanged();
    updateBuyButtons();
  }
  // May reset locked strings and restart the activity.
  verifyInstrumentsUnlocked();
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  if(billing != null) billing.onActivityResult(requestCode, resultCode, data);
}

@Override
protected void onResume() {
  super.onResume();
  topAd.resume();
  resumed = true;
  // If the window has no focus yet, onWindowFocusChanged starts the metronome instead.
  if(metroOn && hasWindowFocus())
    metronome.start();
  // A fresh touch looper is created on each resume because onPause stops the previous one and
  // drops it.
  touchThread = new LooperThread(this);
  touchThread.start();
}

@Override
public void onWindowFocusChanged(boolean hasFocus) {
  // Skips starting when the metronome is already running, since onResume may have started it.
  if(hasFocus && metroOn && !metronome.running)
    metronome.start();
}

@Override
protected void onStart() {
  super.onStart();
  if(billing != null) billing.register();
}

@Override
protected void onStop() {
  super.onStop();
  if(billing != null) billing.init();
}

@Override
protected void onDestroy() {
  super.onDestroy();
  if(billing != null) billing.deinit();
  topAd.destroy();
  if(soundPool != null) soundPool.release();
  if(metronomeSoundPool != null) metronomeSoundPool.release();
  // Set only by verifyInstrumentsUnlocked; the new Main reads the saved settings again.
  if(finishRequested)
    startActivity(new Intent(this, Main.class));
}

@Override
public void onPause() {
  super.onPause();
  resumed = false;
  topAd.pause();
  metronome.stop();
  // Pausing with the metronome dialog open turns the metronome fully off and unchecks its toggle,
  // so onResume will not start it again; otherwise metroOn stays and onResume resumes it.
  if(metronomeDialog != null && metronomeDialog.isShowing()) {
    metroOn = false;
    ((ToggleButton)metronomeDialog.findViewById(ViewResourceIds.metOn)).setChecked(false);
  }
  // Stops any ringing string; a stream id of 0 means that string has not played since the last
  // loadSounds.
  for(int i = 0; i < 6; ++i)
    if(streamIds[i] != 0)
      soundPool.stop(streamIds[i]);
  if(tunerDialog != null && tunerDialog.isShowing())
    tunerDialog.dismiss();
  // A loading dialog still up at pause is dismissed and the field cleared so it is not shown over
  // the paused activity.
  if(loadingDialog != null) {
    loadingDialog.dismiss();
    loadingDialog = null;
  }
  // After this, touchThread is null until the next onResume. onTouchEvent relies on catching the
  // resulting NullPointerException.
  touchThread.stopLooper();
  touchThread = null;
  // Saving on every pause means any exit after a pause keeps the current state.
  saveSettings();
}

final void saveSettings() {
  // Uses the same activity-private preferences onCreate reads; every key name here must match the
  // one read there.
  SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
  editor.putBoolean("vibration", vibrationEnabled);
  editor.putBoolean("stereoSeparation", stereoSeparation);
  editor.putBoolean("realisticChange", realisticChange);
  editor.putBoolean("hitPicking", hitPicking);
  editor.putBoolean("dragPicking", dragPicking);
  editor.putBoolean("showDiagram", showDiagram);
  editor.putBoolean("limitSize", limitSize);
  editor.putInt("stringInstrument0", stringInstruments[0]);
  editor.putInt("stringInstrument1", stringInstruments[1]);
  editor.putInt("stringInstrument2", stringInstruments[2]);
  editor.putInt("stringInstrument3", stringInstruments[3]);
  editor.putInt("stringInstrument4", stringInstruments[4]);
  editor.putInt("stringInstrument5", stringInstruments[5]);
  editor.putBoolean("onePerString", onePerString);
  // Lets the next onCreate tell whether the saved instrument indexes still fit the catalog.
  editor.putInt("numberOfInstruments", Catalog.samplePairs.length);
  editor.putBoolean("metroOn", metroOn);
  editor.putInt("metroBPM", metroBpm);
  editor.putInt("metroRythm", metroRhythm);
  editor.putFloat("metroVolume", metroVolume);
  // Only chord names are stored; findChord rebuilds each chord from its name on the next start.
  for(int i = 0; i < 14; ++i)
    editor.putString("chord" + (i + 1), chords[i].getName());
  editor.putInt("currentChordIndex", currentChordIndex);
  editor.putInt("numVisibleBars", visibleBars);
  editor.putBoolean("leftHanded", leftHanded);
  editor.putInt("numCustomChords", customChords.size());
  for(int i = 0; i < customChords.size(); ++i)
    customChords.get(i).save(editor, i);
  // header presets are skipped, the rest are stored contiguously
  int headers = 0;
  for(int i = 0; i < chordPresets.size(); ++i) {
    ChordPreset preset = chordPresets.get(i);
    if(preset.isHeader()) ++headers;
    else preset.save(editor, i - headers);
  }
  editor.putInt("numChordPresets", chordPresets.size() - headers);
  // commit writes synchronously, so the values are stored before onPause returns.
  editor.commit();
}

/**
 * Adds seven presets, one per natural root from C to B, each with 14 chord names in the same order
 * as the 14 buttons; each name is the harmony string formatted with the root and prefixed by an em
 * dash.
 */
private void addDefaultPresets() {
  chordPresets.add(new ChordPreset(
    "—" + String.format(getString(StringResources.harmony), "C"), new String[] {
      "C", "Dm", "Em", "F", "G", "Am", "Bº", "Cmaj7", "Dm7", "Em7", "Fmaj7", "G7", "Gsus4", "Cadd9"}));
  chordPresets.add(new ChordPreset(
    "—" + String.format(getString(StringResources.harmony), "D"), new String[] {
      "D", "Em", "F#m", "G", "A", "Bm", "Cº", "Dmaj7", "Em7", "F#m7", "Gmaj7", "A7", "Asus4", "Dadd9"}));
  chordPresets.add(new ChordPreset(
    "—" + String.format(getString(StringResources.harmony), "E"), new String[] {
      "E", "F#m", "G#m", "A", "B", "C#m", "Dº", "Emaj7", "F#m7", "G#m7", "Amaj7", "B7", "Bsus4", "Eadd9"}));
  chordPresets.add(new ChordPreset(
    "—" + String.format(getString(StringResources.harmony), "F"), new String[] {
      "F", "Gm", "Am", "A#", "C", "Dm", "Eº", "Fmaj7", "Gm7", "Am7", "A#maj7", "C7", "Csus4", "Fadd9"}));
  chordPresets.add(new ChordPreset(
    "—" + String.format(getString(StringResources.harmony), "G"), new String[] {
      "G", "Am", "Bm", "C", "D", "Em", "Fº", "Gmaj7", "Am7", "Bm7", "Cmaj7", "D7", "Dsus4", "Gadd9"}));
  chordPresets.add(new ChordPreset(
    "—" + String.format(getString(StringResources.harmony), "A"), new String[] {
      "A", "Bm", "C#m", "D", "E", "F#m", "Gº", "Amaj7", "Bm7", "C#m7", "Dmaj7", "E7", "Asus4", "Aadd9"}));
  chordPresets.add(new ChordPreset(
    "—" + String.format(getString(StringResources.harmony), "B"), new String[] {
      "B", "C#m", "D#m", "E", "F#", "G#m", "Aº", "Bmaj7", "C#m7", "D#m7", "Emaj7", "F#7", "Bsus4", "Badd9"}));
}
/**
 * Mirrors the layout by reordering existing views instead of inflating new ones: the touch area
 * moves from index 0 to 1 in the left bar, the two chord bars swap, the browser's first child
 * moves to the end, and the chord selector's end child moves across. Each step is a swap, so
 * calling with the opposite value restores the layout, and the early return keeps a repeated value
 * from mirroring twice.
 */
private void setLeftHanded(boolean left) {
  if(leftHanded == left) return;
  
  ViewGroup leftBar = (ViewGroup)innerLayout.getChildAt(0);
  View touchArea = leftBar.getChildAt(0);
  leftBar.removeViewAt(0);
  leftBar.addView(touchArea, 1);
  
  View[] rows = new View[2];
  for(int i = 0; i < 2; ++i)
    rows[i] = chordBarsContainer.getChildAt(i);
  chordBarsContainer.removeAllViews();
  // Adding each saved bar at index 0 reverses their order: bars [A, B] come back as [B, A].
  for(int i = 0; i < 2; ++i)
    chordBarsContainer.addView(rows[i], 0);

  ViewGroup browser = (ViewGroup)findViewById(ViewResourceIds.mainBrowser);
  View child = browser.getChildAt(0);
  browser.removeView(child);
  browser.addView(child);
  
  ViewGroup selector = (ViewGroup)findViewById(ViewResourceIds.chordSelector);
  // Going left-handed moves the selector's last child to the front; going back moves the first
  // child to the end.
  child = left ? selector.getChildAt(selector.getChildCount() - 1) : selector.getChildAt(0);
  selector.removeView(child);
  if(left) selector.addView(child, 0);
  else selector.addView(child);
    
  leftHanded = left;
  
  updateSwitchLayoutButton();
}

/**
 * Example: with currentChordIndex 10 and one bar, the selection becomes min(10, 6) = 6, the last
 * chord of the first bar. selectChord runs before visibleBars is updated.
 */
void setVisibleBars(int numVisible) {
  for(int i = 0; i < 2; ++i)
    chordRows[i].setVisibility(i < numVisible ? View.VISIBLE : View.GONE);
  selectChord(Math.min(currentChordIndex, numVisible * 7 - 1), true, true);
  visibleBars = numVisible;
  
  updateSwitchLayoutButton();
}

/**
 * The button text is picked from handedness and the bar count, giving four possible labels.
 */
private void updateSwitchLayoutButton() {
  Button toggleBtn = (Button)findViewById(ViewResourceIds.switchLayout);
  if(!leftHanded) {
    if(visibleBars == 1) toggleBtn.setText("|→||");
    else toggleBtn.setText("|←||");
  }
  else {
    if(visibleBars == 1) toggleBtn.setText("||←|");
    else toggleBtn.setText("||→|");
  }
}

/**
 * Recreating the id, stream and time arrays drops every stream id and pick time from the old pool,
 * which is released before the new one is built.
 */
private void loadSounds() {
  streamIds = new int[6];
  soundTimes = new long[6][2];
  soundIds = new int[6][2];
  if(soundPool != null) soundPool.release();
  soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
  metronomeSoundIds = new int[2];
  if(metronomeSoundPool != null) metronomeSoundPool.release();
  metronomeSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
  // The metronome pool loads its two click samples into metronomeSoundIds[0] and [1].
  metronomeSoundIds[0] = metronomeSoundPool.load(this, RawResourceIds.metro1, 1);
  metronomeSoundIds[1] = metronomeSoundPool.load(this, RawResourceIds.metro2, 1);
  for(int i = 0; i < 6; ++i) {
    // Two samples per string, one per pick side, taken from samplePairs[instrument][string][side].
    soundIds[i][0] = soundPool.load(this, Catalog.samplePairs[stringInstruments[i]][i][0], 1);
    soundIds[i][1] = soundPool.load(this, Catalog.samplePairs[stringInstruments[i]][i][1], 1);
  }
  // The progress dialog stays up until it is dismissed; onPause dismisses it and clears the field
  // if it is still showing.
  loadingDialog = ProgressDialog.show(this, null, getString(StringResources.loading_sounds));
  soundLoader = new SoundLoadThread(this);
  soundLoader.start();
}

@Override
public boolean onTouchEvent(MotionEvent event) {
  // Any touch ends a pending suppression of spinner selections left by selectChord.
  ignoreSelection = false;
  selectionsToIgnore = 0;
  switch(event.getAction() & MotionEvent.ACTION_MASK) {
  case MotionEvent.ACTION_DOWN:
  case MotionEvent.ACTION_POINTER_DOWN: {
    // Picks the pointer that went down, so a second finger is located correctly and not only the
    // first.
    final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    // Left-handed mode mirrors x against the root width: with width 800 and touch x 700, the raw
    // position becomes 99 before the offset is subtracted.
    int x = !leftHanded ? (int)event.getX(pointerIndex) - touchOffset[0] :
      rootLayout.getWidth() - 1 - (int)event.getX(pointerIndex) - touchOffset[0];
    int y = (int)event.getY(pointerIndex) - touchOffset[1];
    // A down touch inside the chord bars selects a chord and breaks out of the switch; one outside
    // falls through to default and is forwarded. Moves and ups are forwarded in all cases.
    if(x >= 0 && x < chordBarsContainer.getWidth() && y >= 0 && y < chordBarsContainer.getHeight()) {
      // y picks one of seven slots down a bar, x picks the bar. Example: bar height 700, y 250
      // below the bar top gives 250 * 7 / 700 = 2; x 350 with bar width 300 gives bar 1, so with
      // two bars visible the index is 2 + 7 = 9, while with one bar the bar clamps to 0 and the
      // index is 2.
      int posInBar = (y - chordRows[0].getTop()) * 7 / chordRows[0].getHeight();
      int bar = Math.max(Math.min(x / chordRows[0].getWidth(), visibleBars - 1), 0) * 7;
      int chordIndex = Math.max(Math.min(posInBar, 6), 0) + bar;
      selectChord(chordIndex, true, !chords[chordIndex].getRoot().equals(chords[currentChordIndex].getRoot()));
      break;
    }
  }
  default:
    // The event is copied because the original is recycled once this method returns, while the
    // handler uses it later on another thread. If the touch thread is gone, the touch is dropped.
    try {
      // guitarOffset travels as arg1 and arg2 of the message, and the touch thread's handler gets
      // it asynchronously.
      Message msg = touchThread.handler.obtainMessage(0, MotionEvent.obtain(event));
      msg.arg1 = guitarOffset[0];
      msg.arg2 = guitarOffset[1];
      touchThread.handler.sendMessage(msg);
    }
    catch(NullPointerException e) {}
  break;
  }
  return true;
}

@Override
public void onNothingSelected(AdapterView parent) {}

@Override
public void onItemSelected(AdapterView parent, View view, int position, long id) {
  // Each selection that selectChord caused itself uses up one count; once it reaches 0,
  // ignoreSelection is cleared.
  if(selectionsToIgnore > 0) {
    --selectionsToIgnore;
    if(selectionsToIgnore == 0)
      ignoreSelection = false;
  }
  else {
    String root = tones.get(tonesSpinner.getSelectedItemPosition());
    if(!ignoreSelection) {
      int index;
      // When the tone changes, the variation list is rebuilt for the new root and the same
      // variation name is kept if the new list has it. If not, the same position is kept when it
      // still exists, which can land on a different custom suffix; if the new list is shorter than
      // that position, the method returns without changing the chord.
      if(parent == tonesSpinner) {
        int selected = variationsSpinner.getSelectedItemPosition();
        String curVar = variations.get(selected);
        updateVariations(root);
        index = variations.indexOf(curVar);
        if(index == -1) {
          if(selected >= variations.size())
            return;
          index = variationsSpinner.getSelectedItemPosition();
        }
        variationsSpinner.setSelection(index);
      }
      else
        index = variationsSpinner.getSelectedItemPosition();
      String var = variations.get(index);
      // The "M" variation stands for a major chord, which is named by its root alone, such as "C".
      if(var.equals("M")) var = "";
      // Positions past the base variations are custom chords, so the lookup is limited to
      // customChords.
      setChordFromName(currentChordIndex, root + var, index >= baseVariations.size());
      // Refreshes the frets and button highlight without moving the spinners again.
      selectChord(currentChordIndex, false, false);
      // Calls on guitarView that pass chords or sound times are made inside this same monitor
      // here, in selectChord and in onStringPicked.
      synchronized(guitarView) {
        guitarView.setProvider(chords[currentChordIndex], stringFrets);
      }
    }
  }
}

void updateVariations(String root) {
  // drop the custom variations appended after the base ones
  int size = variations.size();
  // Example: 23 entries with 20 base variations removes the last 3.
  for(int j = size - baseVariations.size(); j > 0; --j)
    variations.remove(--size);
  int i = 0;
  // Skips to the first custom chord with this root, then appends suffixes while the root matches,
  // so only one adjacent run is read.
  while(i < customChords.size() && !customChords.get(i).getRoot().equals(root))
    ++i;
  while(i < customChords.size() && customChords.get(i).getRoot().equals(root)) {
    variations.add(customChords.get(i).getSuffix());
    ++i;
  }
  
  variationsAdapter.notifyDataSetChanged();
}

// Rebuilds the variations of the tone shown, keeping the selected one by name, after custom chords
// were added, edited or deleted.
void refreshVariations() {
  String variation = variations.get(variationsSpinner.getSelectedItemPosition());
  updateVariations(tones.get(tonesSpinner.getSelectedItemPosition()));
  variationsSpinner.setSelection(variations.indexOf(variation));
}

/**
 * Always-shown items stay in the action bar; the others show there only if there is room.
 */
private void setMenuItemShowAsAction(boolean always, MenuItem item) {
  int action = always ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_IF_ROOM;
  MenuItemCompat.setShowAsAction(item, action);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
  // Instruments, presets and settings are shown in the action bar at all times, metronome and
  // tuner only when there is room, and about and more apps stay in the overflow.
  setMenuItemShowAsAction(true, menu.add(0, MENU_INSTRUMENT, 0, StringResources.guitar_lab).
             setIcon(DrawableIds.ic_menu_instrument));
  setMenuItemShowAsAction(true, menu.add(0, MENU_CHORD_PRESETS, 0, StringResources.chord_presets).
             setIcon(DrawableIds.ic_menu_preset));
  setMenuItemShowAsAction(false, menu.add(0, MENU_METRONOME, 0, StringResources.metronome).
             setIcon(DrawableIds.ic_menu_metronome));
  setMenuItemShowAsAction(false, menu.add(0, MENU_TUNER, 0, StringResources.tuner).
             setIcon(DrawableIds.ic_menu_tuner));
  setMenuItemShowAsAction(true, menu.add(0, MENU_SETTINGS, 0, StringResources.settings).
             setIcon(DrawableIds.ic_menu_settings));
  menu.add(0, MENU_ABOUT, 0, StringResources.about).setIcon(DrawableIds.ic_menu_info);
  menu.add(0, MENU_MORE_APPS, 0, StringResources.more_apps).setIcon(DrawableIds.ic_menu_info);
  // Restore purchases is offered only when a billing adapter exists and reports itself available.
  if(billing != null && billing.isAvailable())
    menu.add(0, MENU_RESTORE_PURCHASES, 0, StringResources.restore_purchases);
  // QNX shows no overflow button, so add one that sends a menu key
  if(isQnx() && !ActionBarPolicy.get(this).showsOverflowMenuButton()) {
    setMenuItemShowAsAction(true, menu.add(0, MENU_QNX_OVERFLOW, 0, "").
               setIcon(DrawableIds.abc_ic_menu_moreoverflow_normal_holo_dark));
  }
    
    return true;
}

private void prepareAds() {
  interstitialAd.requestShow(true);
}

@SuppressLint("InlinedApi")
@Override
public boolean onOptionsItemSelected(MenuItem item) {
  switch(item.getItemId()) {
  case MENU_SETTINGS:
    // Settings, instruments and presets request an interstitial before their dialog; onDismiss
    // clears whatever is still pending when any dialog closes.
    prepareAds();
    showDialog(SETTINGS_DIALOG);
    return true;
  case MENU_INSTRUMENT:
    prepareAds();
    showDialog(INSTRUMENT_DIALOG);
    return true;
  case MENU_CHORD_PRESETS:
    prepareAds();
    showChordPresetsDialog();
    return true;
  case MENU_TUNER:
    showDialog(TUNER_DIALOG);
    return true;
  case MENU_METRONOME:
    showDialog(METRONOME_DIALOG);
    return true;
  case MENU_ABOUT:
    showDialog(ABOUT_DIALOG);
    return true;
  case MENU_MORE_APPS:
    String url = getString(StringResources.more_apps_url);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    // Links with the samsungapps scheme are opened in a new task; the stopped-packages flag is
    // added only from API level 12 (HONEYCOMB_MR1) on.
    if(url.startsWith("samsungapps://")) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
      else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    // Any exception from starting the activity, such as no app handling the link, is logged and
    // the menu item still counts as handled.
    try {
      startActivity(intent);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    return true;
  case MENU_RESTORE_PURCHASES:
    billing.restore();
    return true;
  case MENU_QNX_OVERFLOW:
    (new MenuKeyThread(this)).start();
    return true;
  }
  return false;
}

/**
 * The dialog is shown before addCloseButton because AlertDialog builds its title views only when
 * it is shown, and addCloseButton looks them up.
 */
void showCustomChordsDialog() {
  ListView list = new ListView(this);
  list.setAdapter(customChordAdapter);
  list.setOnItemClickListener(new ChordClickListener(this));
  list.setLongClickable(true);
  list.setOnItemLongClickListener(new ChordLongClickListener(this));
  addCloseButton(new AlertDialog.Builder(this).
                 setTitle(StringResources.custom_chords).setView(list).
                 setNeutralButton(StringResources.make_new_chord, new NewChordClickListener(this)).show());
}

/**
 * Setting this activity as dismiss listener makes onDismiss clear the pending interstitial
 * requested from the presets menu item. The dialog is passed to PresetSelectListener.
 */
void showChordPresetsDialog() {
  ListView list = new ListView(this);
  list.setAdapter(presetAdapter);
  AlertDialog dialog = new AlertDialog.Builder(this).
                       setTitle(StringResources.chord_presets).setView(list).
                       setNeutralButton(StringResources.save_current, new SaveCurrentClickListener(this)).show();
  dialog.setOnDismissListener(this);
  addCloseButton(dialog);
  list.setOnItemClickListener(new PresetSelectListener(this, dialog));
  list.setLongClickable(true);
  list.setOnItemLongClickListener(new PresetLongClickListener(this));
}

@Override
protected void onPrepareDialog(int id, Dialog dialog) {
  // Runs before every showing, so the volume keys act on the music stream inside each dialog too.
  dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
  switch(id) {
  case SETTINGS_DIALOG:
    CheckBox vibrationBox = (CheckBox)dialog.findViewById(ViewResourceIds.setVibration);
    CheckBox stereoBox = (CheckBox)dialog.findViewById(ViewResourceIds.setStereoSeparation);
    CheckBox realisticBox = (CheckBox)dialog.findViewById(ViewResourceIds.setKeepOnlyCommon);
    CheckBox dragBox = (CheckBox)dialog.findViewById(ViewResourceIds.setDragPick);
    CheckBox hitBox = (CheckBox)dialog.findViewById(ViewResourceIds.setHitPick);
    CheckBox diagramBox = (CheckBox)dialog.findViewById(ViewResourceIds.setShowDiagram);
    CheckBox limitBox = (CheckBox)dialog.findViewById(ViewResourceIds.setLimitSize);
    RadioButton btnLeft = (RadioButton)dialog.findViewById(ViewResourceIds.setLeft);
    RadioButton btnRight = (RadioButton)dialog.findViewById(ViewResourceIds.setRight);
    
    // Check states are reloaded from the fields each time, since onDismiss copies them back when
    // the dialog closes.
    vibrationBox.setChecked(vibrationEnabled);
    stereoBox.setChecked(stereoSeparation);
    realisticBox.setChecked(realisticChange);
    dragBox.setChecked(dragPicking);
    hitBox.setChecked(hitPicking);
    diagramBox.setChecked(showDiagram);
    limitBox.setChecked(limitSize);
    btnLeft.setChecked(leftHanded);
    btnRight.setChecked(!leftHanded);
  break;
  case INSTRUMENT_DIALOG:
    instrumentsChanged = false;
    // HotInfoTask runs once on a timer thread 1000 ms after preparing, and only while some pack is
    // still unowned.
    if(hasUnpurchasedInstruments)
      (new Timer()).schedule(new HotInfoTask(this), 1000);
  break;
  case TUNER_DIALOG:
    // The metronome stops while the tuner is open; onDismiss restarts it.
    metronome.stop();
    int rates[] = {22050, 11025, 8000};
    // Rates are tried from highest to lowest. Only the first one with a positive minimum buffer
    // size is used, and the loop stops there whether or not the recorder initializes.
    for(int rate : rates) {
      int minBufSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
      if(minBufSize > 0) {
        // 25 ms of 16-bit mono audio in bytes: at 22050 Hz that is 551 samples, or 1102 bytes,
        // raised to the platform minimum if that is larger.
        int bufSize = (int)(rate * 0.025f) * 2;
        if(bufSize < minBufSize)
          bufSize = minBufSize;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                                      AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize);
        if(audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
          pitchHandler = new TunerHandler(this);
          tunerThread = new TunerThread(this, bufSize);
          tunerThread.start();
        }
        else {
          // On a failed recorder both references are cleared and no tuner thread is started.
          audioRecord = null;
          tunerThread = null;
        }
        break;
      }
    }
  break;
  }
}

/**
 * Does something only on QNX, where it adds an " X " button to the dialog's title row; its click
 * goes to BackKeyListener.
 */
private void addCloseButton(Dialog dialog) {
  if(isQnx()) {
    Button close = new Button(this);
    close.setTextAppearance(this, android.R.style.TextAppearance_Large_Inverse);
    close.setText(" X ");
    close.setFocusable(false);
    close.setOnClickListener(new BackKeyListener(this));
    // AlertDialog titles use the alertTitle id and plain Dialog titles use title; if neither is
    // found, no button is added.
    View title = dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
    if(title == null)
      title = dialog.findViewById(getResources().getIdentifier("title", "id", "android"));
    if(title != null) {
      LinearLayout wrapper = (LinearLayout)dialog.findViewById(
                             getResources().getIdentifier("title_template", "id", "android"));
      // Without an existing title_template row, the title is wrapped in a new LinearLayout placed
      // first in its old parent.
      if(wrapper == null) {
        ViewGroup container = (ViewGroup)title.getParent();
        wrapper = new LinearLayout(this);
        container.removeView(title);
        // The plain ViewGroup.LayoutParams given here are turned into LinearLayout.LayoutParams by
        // the LinearLayout, which keeps the cast below valid.
        wrapper.addView(title, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                          ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(wrapper, 0);
      }
      // Zero width with weight 1 lets the title fill the row and pushes the close button to its
      // end.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)title.getLayoutParams();
      params.width = 0;
      params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
      params.weight = 1;
      params.gravity = Gravity.CENTER_VERTICAL;
      title.setLayoutParams(params);
      params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                             LinearLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER_VERTICAL;
      wrapper.addView(close, params);
      wrapper.setGravity(Gravity.CENTER_VERTICAL);
    }
  }
}

@Override
public void onDismiss(DialogInterface dialogInterface) {
  // Any dismissed dialog drops a pending interstitial request.
  interstitialAd.clearPending();
  Dialog dialog = (Dialog)dialogInterface;
  // Settings take effect only when the dialog closes; handedness goes through setLeftHanded to
  // mirror the main layout, then the guitar view gets all flags and a new layout pass.
  if(dialog == settingsDialog) {
    CheckBox vibrationBox = (CheckBox)dialog.findViewById(ViewResourceIds.setVibration);
    CheckBox stereoBox = (CheckBox)dialog.findViewById(ViewResourceIds.setStereoSeparation);
    CheckBox realisticBox = (CheckBox)dialog.findViewById(ViewResourceIds.setKeepOnlyCommon);
    CheckBox dragBox = (CheckBox)dialog.findViewById(ViewResourceIds.setDragPick);
    CheckBox hitBox = (CheckBox)dialog.findViewById(ViewResourceIds.setHitPick);
    CheckBox diagramBox = (CheckBox)dialog.findViewById(ViewResourceIds.setShowDiagram);
    CheckBox limitBox = (CheckBox)dialog.findViewById(ViewResourceIds.setLimitSize);
    RadioButton btnLeft = (RadioButton)dialog.findViewById(ViewResourceIds.setLeft);
    vibrationEnabled = vibrationBox.isChecked();
    stereoSeparation = stereoBox.isChecked();
    realisticChange = realisticBox.isChecked();
    dragPicking = dragBox.isChecked();
    hitPicking = hitBox.isChecked();
    showDiagram = diagramBox.isChecked();
    limitSize = limitBox.isChecked();
    setLeftHanded(btnLeft.isChecked());
    guitarView.setDragPicking(dragPicking);
    guitarView.setHitPicking(hitPicking);
    guitarView.setShowDiagram(showDiagram);
    guitarView.setLimitSize(limitSize);
    guitarView.setLeftHanded(leftHanded);
    guitarView.requestLayout();
  }
  else if(dialog == instrumentDialog) {
    // instrumentsChanged was reset when the dialog was prepared, so samples are reloaded only for
    // a change made during this showing.
    if(instrumentsChanged)
      loadSounds();
  }
  else if(dialog == tunerDialog) {
    tunerThread = null;
    // The metronome stopped for the tuner restarts only if it is still on and the activity is
    // resumed.
    if(metroOn && resumed)
      metronome.start();
  }
}

/**
 * Shows the buy button of each pack that has no entry in purchases and hides the whole buy bar
 * when every pack is owned. It needs instrumentDialog to be set.
 */
private void updateBuyButtons() {
  hasUnpurchasedInstruments = false;
  for(Pack pack : Catalog.packs) {
    View buyButton = instrumentDialog.findViewById(pack.buyRes);
    if(purchases.get(pack.key) == null) {
      buyButton.setVisibility(View.VISIBLE);
      hasUnpurchasedInstruments = true;
    }
    else {
      buyButton.setVisibility(View.GONE);
    }
  }
  ViewGroup buyBar = (ViewGroup)instrumentDialog.findViewById(ViewResourceIds.buy_bar);
  if(hasUnpurchasedInstruments) {
    buyBar.setVisibility(View.VISIBLE);
  }
  else {
    buyBar.setVisibility(View.GONE);
  }
}

@Override
protected Dialog onCreateDialog(int id) {
  Dialog dialog = null;
  switch(id) {
  case SETTINGS_DIALOG:
    dialog = new Dialog(this);
    dialog.setTitle(StringResources.settings);
    dialog.setContentView(LayoutResourceIds.settings);
    dialog.setOnDismissListener(this);
    settingsDialog = dialog;
    addCloseButton(dialog);
    break;
  case INSTRUMENT_DIALOG:
    dialog = new Dialog(this);
    dialog.setTitle(StringResources.guitar_lab);
    dialog.setContentView(LayoutResourceIds.instrument);
    dialog.setOnDismissListener(this);
    // Each row maps "icon" and "name" to the icon and name views of the instrument item layout, in
    // Catalog.instruments order, so a spinner position equals an instrument index.
    List data = new ArrayList();
    for(Instrument inst : Catalog.instruments) {
      Map entry = new HashMap();
      entry.put("icon", inst.iconRes);
      entry.put("name", getString(inst.nameRes));
      data.add(entry);
    }
    PackAdapter iconAdapter = new PackAdapter(this, data, LayoutResourceIds.instrument_item,
                                new String[] {"icon", "name"}, new int[] {ViewResourceIds.icon, ViewResourceIds.name}, this);
    // All six string spinners share one adapter, which onComplete refreshes.
    for(int i = 0; i < instrumentSpinnerIds.length; ++i) {
      Spinner spin = (Spinner)dialog.findViewById(instrumentSpinnerIds[i]);
      spin.setAdapter(iconAdapter);
      spin.setSelection(stringInstruments[i]);
      spin.setOnItemSelectedListener(new InstrumentSpinnerListener(this));
    }
    CheckBox cb = (CheckBox)dialog.findViewById(ViewResourceIds.one_per_string);
    cb.setChecked(onePerString);
    cb.setOnCheckedChangeListener(new SyncCheckListener(this));
    if(billing != null) {
      ViewGroup subBar = (ViewGroup)dialog.findViewById(ViewResourceIds.buy_sub_bar);
      // Available packs are moved to the front of the sub bar; each is inserted at index 0, so
      // available packs A then B end up ordered B, A.
      for(Pack pack : Catalog.packs) {
        View buyButton = dialog.findViewById(pack.buyRes);
        buyButton.setOnClickListener(new PackSelectListener(this, pack));
        if(pack.isAvailable()) {
          subBar.removeView(buyButton);
          subBar.addView(buyButton, 0);
        }
      }
    }
    
    // Set before the two update calls below, which read instrumentDialog.
    instrumentDialog = dialog;
    updateBuyButtons();
    updateOnePerStringViews();
    
    addCloseButton(dialog);
    break;
  case TUNER_DIALOG:
    dialog = new Dialog(this);
    dialog.setTitle(StringResources.tuner);
    dialog.setContentView(LayoutResourceIds.tuner);
    dialog.setOnDismissListener(this);
    tunerDialog = dialog;
    addCloseButton(dialog);
    break;
  case METRONOME_DIALOG:
    dialog = new Dialog(this);
    dialog.setTitle(StringResources.metronome);
    dialog.setContentView(LayoutResourceIds.metro);
    dialog.setOnDismissListener(this);
    metronomeDialog = dialog;
    ToggleButton tb = (ToggleButton)dialog.findViewById(ViewResourceIds.metOn);
    tb.setChecked(metroOn);
    tb.setOnCheckedChangeListener(metronome);
    Spinner spin = (Spinner)dialog.findViewById(ViewResourceIds.metRythm);
    ArrayAdapter rhythmAdapter = ArrayAdapter.createFromResource(
                                 this, ArrayResourceIds.rythms, android.R.layout.simple_spinner_item);
    rhythmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spin.setAdapter(rhythmAdapter);
    spin.setSelection(metroRhythm);
    spin.setOnItemSelectedListener(metronome);
    TextView txt = (TextView)dialog.findViewById(ViewResourceIds.metBPM);
    txt.setText(String.valueOf(metroBpm));
    txt.addTextChangedListener(metronome);
    SeekBar sb = (SeekBar)dialog.findViewById(ViewResourceIds.metVolume);
    // Volume 0.75 shows as progress 75.
    sb.setProgress((int)(metroVolume * 100));
    sb.setOnSeekBarChangeListener(metronome);
    addCloseButton(dialog);
    break;
  case ABOUT_DIALOG:
    // The about content is shown through the EULA dialog factory, with the app name as title.
    dialog = EulaDialogFactory.createEulaDialog(this, getString(StringResources.app_name),
                                                      getString(StringResources.about_content));
    dialog.setOnDismissListener(this);
    break;
  }
  return dialog;
}

/**
 * index is the tone position, so a tone "C" with suffix "m7" checks the name "Cm7". An empty or
 * blank suffix, or a suffix that is a base variation under any root, is refused with an alert and
 * false.
 */
boolean validateChordEdit(Chord chord, int index, String suffix) {
  if(suffix.trim().length() == 0) {
    new AlertDialog.Builder(this).
        setMessage(StringResources.no_chord_name).setNeutralButton(StringResources.ok, null).show();
    return false;
  }
  String chordName = tones.get(index) + suffix;
  if(chord == null || !chord.getName().equals(chordName)) {
    // nameTaken is true when the name is already taken, either by a base variation suffix or an
    // existing custom chord. The check is skipped when editing a chord without renaming it.
    boolean nameTaken = (baseVariations.indexOf(suffix) != -1);
    for(Iterator it = customChords.iterator(); !nameTaken && it.hasNext(); )
      if(((Chord)it.next()).getName().equals(chordName))
        nameTaken = true;
    if(nameTaken) {
      new AlertDialog.Builder(this).setMessage(
          String.format(getString(StringResources.chord_name_already_exists), chordName)).
          setNeutralButton(StringResources.ok, null).show();
      return false;
    }
  }
  
  return true;
}

/**
 * Names are compared ignoring case against every preset, defaults included; a blank name or a
 * taken name shows an alert and returns false.
 */
boolean validatePresetName(String suffix) {
  if(suffix.trim().length() == 0) {
    new AlertDialog.Builder(this).
        setMessage(StringResources.no_preset_name).setNeutralButton(StringResources.ok, null).show();
    return false;
  }
  boolean nameTaken = false;
  for(Iterator it = chordPresets.iterator(); !nameTaken && it.hasNext(); )
    if(((ChordPreset)it.next()).getName().equalsIgnoreCase(suffix))
      nameTaken = true;
  if(nameTaken) {
    new AlertDialog.Builder(this).
        setMessage(getString(StringResources.preset_name_already_exists)).
        setNeutralButton(StringResources.ok, null).show();
    return false;
  }
  
  return true;
}

/**
 * The adapter is null only during onCreate; afterwards the open list is redrawn.
 */
final void sortCustomChords() {
  Collections.sort(customChords);
  if(customChordAdapter != null)
    customChordAdapter.notifyDataSetChanged();
}

final void sortPresets() {
  Collections.sort(chordPresets);
  if(presetAdapter != null)
    presetAdapter.notifyDataSetChanged();
}

/**
 * An index of -1 opens the editor for a new chord, filled in from the chord currently selected;
 * SaveFingeringListener gets the original chord, which is null in that case.
 */
void showChordEditor(int chordIndex) {
  Chord chord = (chordIndex == -1 ? null : customChords.get(chordIndex));
  View dialogView = getLayoutInflater().inflate(LayoutResourceIds.custom_chord, null);
  Spinner rootSpin = (Spinner)dialogView.findViewById(ViewResourceIds.root);
  TextView suffixTxt = (TextView)dialogView.findViewById(ViewResourceIds.name);
  LinearLayout diagram = (LinearLayout)dialogView.findViewById(ViewResourceIds.fretboard);
  Spinner fretSpin = (Spinner)dialogView.findViewById(ViewResourceIds.firstFret);
  Button saveBtn = (Button)dialogView.findViewById(ViewResourceIds.save);
  Button cancelBtn = (Button)dialogView.findViewById(ViewResourceIds.cancel);
  // Columns are sized from the first string's RadioGroup; non-RadioButton children are skipped, so
  // x counts radio buttons only.
  RadioButton[][] radioBtns = new RadioButton[6][((RadioGroup)diagram.getChildAt(0)).getChildCount()];
  for(int y = 0; y < 6; ++y) {
    RadioGroup group = (RadioGroup)diagram.getChildAt(y);
    int x = 0;
    for(int i = 0; i < group.getChildCount(); ++i) {
      View view = group.getChildAt(i);
      if(view instanceof RadioButton)
        radioBtns[y][x++] = (RadioButton)view;
    }
  }
  
  // The spinner lists frets 1 to Chord.maxFret, so position baseFret - 1 shows baseFret.
  Integer[] frets = new Integer[Chord.maxFret];
  for(int i = 0; i < Chord.maxFret; ++i) frets[i] = i + 1;
  fretSpin.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, frets));
  ((ArrayAdapter)fretSpin.getAdapter()).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
  // The root spinner shares the tone spinner's adapter, so its positions match the tones list.
  rootSpin.setAdapter(tonesSpinner.getAdapter());
  
  AlertDialog dialog = new AlertDialog.Builder(this).setTitle(StringResources.chord_editor).setView(dialogView).show();
  addCloseButton(dialog);
  saveBtn.setOnClickListener(new SaveFingeringListener(
                             this, suffixTxt, chord, rootSpin, dialog, fretSpin, radioBtns, chordIndex));
  cancelBtn.setOnClickListener(new DismissListener(this, dialog));
  
  if(chord == null) chord = chords[currentChordIndex];
  rootSpin.setSelection(tones.indexOf(chord.getRoot()));
  suffixTxt.setText(chord.getSuffix());
  int baseFret = chord.getBaseFret();
  fretSpin.setSelection(baseFret - 1);
  // radio columns: -2, -1, open string, then frets from baseFret on
  for(int x = 0; x < 6; ++x) {
    int fret = chord.getFrets()[x], index = 0;
    switch(fret) {
    case -1: index = 1; break;
    case -2: index = 0; break;
    case  0: index = 2; break;
    // Example: fret 5 with base fret 3 checks column 3 + 5 - 3 = 5.
    default: index = 3 + fret - baseFret; break;
    }
    radioBtns[x][index].setChecked(true);
  }
}

/**
 * Opens a name prompt whose save button goes to SavePresetListener and whose cancel button goes to
 * CancelDialogListener.
 */
final void showSavePresetDialog() {
  View dialogView = getLayoutInflater().inflate(LayoutResourceIds.preset_name, null);
  TextView nameTxt = (TextView)dialogView.findViewById(ViewResourceIds.name);
  Button saveBtn = (Button)dialogView.findViewById(ViewResourceIds.save);
  Button cancelBtn = (Button)dialogView.findViewById(ViewResourceIds.cancel);
  AlertDialog dialog = new AlertDialog.Builder(this).setTitle(StringResources.save_preset).setView(dialogView).show();
  addCloseButton(dialog);
  saveBtn.setOnClickListener(new SavePresetListener(this, nameTxt, dialog));
  cancelBtn.setOnClickListener(new CancelDialogListener(this, dialog));
}

/**
 * The number_one view and rows 1 to 5 of the table are shown only when onePerString is on.
 * INVISIBLE keeps their space, so the dialog does not change size. It needs instrumentDialog to be
 * set.
 */
final void updateOnePerStringViews() {
  View[] decor = new View[] {
    instrumentDialog.findViewById(ViewResourceIds.number_one),
    ((ViewGroup)instrumentDialog.findViewById(ViewResourceIds.table)).getChildAt(1),
    ((ViewGroup)instrumentDialog.findViewById(ViewResourceIds.table)).getChildAt(2),
    ((ViewGroup)instrumentDialog.findViewById(ViewResourceIds.table)).getChildAt(3),
    ((ViewGroup)instrumentDialog.findViewById(ViewResourceIds.table)).getChildAt(4),
    ((ViewGroup)instrumentDialog.findViewById(ViewResourceIds.table)).getChildAt(5)
  };
  for(View view : decor)
    view.setVisibility(onePerString ? View.VISIBLE : View.INVISIBLE);
}

/**
 * An instrument without a pack is free; otherwise its pack key must be in purchases.
 */
boolean isInstrumentUnlocked(Instrument instrument) {
  return instrument.pack == null || purchases.get(instrument.pack.key) != null;
}

/**
 * Any string whose instrument is locked is set back to instrument 0.
 */
private void verifyInstrumentsUnlocked() {
  boolean badConfig = false;
  for(int s = 0; s < stringInstruments.length; ++s)
    if(!isInstrumentUnlocked(Catalog.instruments[stringInstruments[s]])) {
      stringInstruments[s] = 0;
      badConfig = true;
    }
  if(badConfig) {
    // restart so the sounds are reloaded with the reset instruments
    finishRequested = true;
    finish();
  }
}

private Chord findCustomChord(String chordName) {
  for(int i = 0; i < customChords.size(); ++i)
    if(customChords.get(i).getName().equals(chordName))
      return customChords.get(i);
  return null;
}

/**
 * With isCustom, only custom chords are searched and the result may be null. Otherwise the lookup
 * tries the chord table, then custom chords, then the root alone, then "C". Example: a missing
 * "F#m13" is logged and replaced by the table's "F#".
 */
private Chord findChord(String chordName, boolean isCustom) {
  Chord chord;
  if(isCustom)
    chord = findCustomChord(chordName);
  else {
    chord = ChordTable.findChord(chordName);
    if(chord == null) {
      chord = findCustomChord(chordName);
      if(chord == null) {
        Log.d("Main", "Chord '" + chordName + "' not found");
        chord = ChordTable.findChord(Chord.rootOf(chordName));
        if(chord == null)
          chord = ChordTable.findChord("C");
      }
    }
  }
  return chord;
}

void setChordByName(int index, String chordName) {
  setChordFromName(index, chordName, false);
}

private void setChordFromName(int index, String chordName, boolean isCustom) {
  assignChord(index, findChord(chordName, isCustom));
}

/**
 * The button text and the chord slot are set together, so saveSettings stores what the button
 * shows.
 */
void assignChord(int index, Chord chord) {
  chordButtons[index].setText(chord.getName());
  chords[index] = chord;
}

/**
 * Must run before currentChordIndex changes, since the realistic change compares against the old
 * chord's frets. upSpin moves both spinners to the new chord and marks the two selections this
 * causes as ones to ignore.
 */
void selectChord(int index, boolean upSpin, boolean upVariations) {
  System.arraycopy(chords[index].getFrets(), 0, stringFrets, 0, 6);
  // With realistic change on, only strings whose fret differs are cut off and get their times
  // cleared; strings with the same fret keep ringing.
  if(realisticChange && soundPool != null) {
    int[] newFrets = chords[index].getFrets();
    int[] oldFrets = chords[currentChordIndex].getFrets();
    for(int i = 0; i < 6; ++i) {
      if(newFrets[i] != oldFrets[i]) {
        int streamId = streamIds[i];
        if(streamId != 0) {
          soundPool.stop(streamId);
          soundTimes[i][0] = soundTimes[i][1] = 0;
        }
      }
    }
  }
  if(upSpin) {
    String root = chords[index].getRoot();
    String suffix = chords[index].getSuffix();
    updateVariations(root);
    ignoreSelection = true;
    selectionsToIgnore = 2;
    tonesSpinner.setSelection(tones.indexOf(root));
    int variationIndex = variations.indexOf(suffix);
    // A suffix missing from the rebuilt list falls back to the first variation.
    variationsSpinner.setSelection(variationIndex == -1 ? 0 : variationIndex);
  }
  // The bold style and selected background move from the old button to the new one.
  chordButtons[currentChordIndex].setTypeface(Typeface.DEFAULT);
  chordButtons[currentChordIndex].setBackgroundResource(DrawableIds.chordbutton);
  chordButtons[index].setTypeface(Typeface.DEFAULT_BOLD);
  chordButtons[index].setBackgroundResource(DrawableIds.chordbuttonsel);
  synchronized(guitarView) {
    guitarView.setProvider(chords[index], stringFrets);
    if(soundTimes != null)
      guitarView.setSoundTimes(soundTimes);
  }
  currentChordIndex = index;
}

@Override
public void onStringPicked(int stringIndex, int side) {
  // offset is the fret of this string in the current chord.
  int offset = stringFrets[stringIndex];
  long curTime = System.currentTimeMillis();
  // A muted string (-1) stays silent, and the same string side picked again within 20 ms is
  // ignored.
  if(offset != -1 && curTime - soundTimes[stringIndex][side] > 20) {
    int streamId = streamIds[stringIndex];
    if(streamId != 0)
      soundPool.stop(streamId);
    // one semitone per fret
    float rate = (float)Math.pow(1.0594631433486938, offset);
    float leftVol, rightVol;
    if(stereoSeparation) {
      // Constant-power panning across strings 0 to 5: string 0 goes fully right and string 5 fully
      // left; string 2 has weights 0.4 and 0.6, norm 1 / sqrt(0.52) ≈ 1.387, giving left 0.555 and
      // right 0.832, and both are then scaled by 0.75.
      float leftWeight = stringIndex / 5f,
            rightWeight = 1f - leftWeight,
            norm = (float)(1f / Math.sqrt(leftWeight * leftWeight + rightWeight * rightWeight));
      leftVol = leftWeight * norm;
      rightVol = rightWeight * norm;
    }
    else
      leftVol = rightVol = 1;
    // The stream id is kept so the next pick can stop it or onFretChanged can change its pitch.
    streamIds[stringIndex] = soundPool.play(soundIds[stringIndex][side], 0.75f * leftVol, 0.75f * rightVol, 0, 0, rate);
    soundTimes[stringIndex][side] = curTime;
    if(vibrationEnabled)
      vibrator.vibrate(20);
    synchronized(guitarView) {
      guitarView.setSoundTimes(soundTimes);
    }
  }
}

@Override
public void onFretChanged(int stringIndex) {
  // Re-pitches the stream still playing on this string to its current fret; SoundPool ignores a
  // stream that has ended.
  float rate = (float)Math.pow(1.0594631433486938, stringFrets[stringIndex]);
  soundPool.setRate(streamIds[stringIndex], rate);
}

final void checkLicense() {
  // The progress dialog stays up while the check runs; its result goes to LicenseCallback.
  licenseDialog = ProgressDialog.show(this, null, getString(StringResources.checking_license));
  
  String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
  SharedPreferences prefs = getPreferences(MODE_PRIVATE);
  long firstRun = prefs.getLong("firstRunTimestamp", -1);
  // The first-run time is stored once, so userId stays the same on later launches on the same
  // device.
  if(firstRun == -1) {
    firstRun = System.currentTimeMillis();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong("firstRunTimestamp", firstRun);
    editor.commit();
  }
  String userId = androidId + firstRun;
  
  String key = null;
  try {
    // the key is stored shuffled in pieces and padded by five characters on each side
    String[] pieces = getResources().getStringArray(ArrayResourceIds.public_key);
    key = new String(Base64.a(pieces[5] + pieces[0] + pieces[10] + pieces[12] + pieces[2] + pieces[7] + pieces[3] +
                              pieces[4] + pieces[6] + pieces[8] + pieces[9] + pieces[11] + pieces[1] + pieces[13]));
    key = key.substring(5, key.length() - 5);
  }
  catch(Exception e) {
    e.printStackTrace();
  }
  
  licenseChecker = new LicenseChecker(this, new com.google.android.a.a.t(this,
                         new AESObfuscator(licenseSalt, getPackageName(), userId)),
                         key);
  licenseChecker.checkAccess(new LicenseCallback(this));
}
}
