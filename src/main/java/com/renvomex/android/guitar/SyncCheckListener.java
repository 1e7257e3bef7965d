/*
 * Keeps onePerString in step with the checkbox and asks the activity to refresh the related views.
 * When the box is unchecked, every other string and spinner takes the first spinner's instrument
 * and instrumentsChanged is set, so all strings match at once.
 */
package com.renvomex.android.guitar;

import android.widget.CompoundButton;
import android.widget.Spinner;

/** Occurs when the one-instrument-per-string checkbox in the instruments dialog changes. */
class SyncCheckListener implements
CompoundButton.OnCheckedChangeListener {

    final Main activity;

    SyncCheckListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.onePerString = isChecked;
        this.activity.updateOnePerStringViews();
        if (!this.activity.onePerString) {
            Spinner instrument1 = (Spinner)this.activity.instrumentDialog
                    .findViewById(Main.instrumentSpinnerIds[0]);
            int position = instrument1.getSelectedItemPosition();
            // Starts at 1 because the first spinner is the source. The selection events this
            // causes reach InstrumentSpinnerListener, which ignores spinners other than the first
            // in this mode.
            for (int string = 1; string < Main.instrumentSpinnerIds.length; string++) {
                this.activity.stringInstruments[string] = position;
                Spinner spinner = (Spinner)this.activity.instrumentDialog.findViewById(Main.instrumentSpinnerIds[string]);
                spinner.setSelection(position);
            }
            this.activity.instrumentsChanged = true;
        }
    }
}
