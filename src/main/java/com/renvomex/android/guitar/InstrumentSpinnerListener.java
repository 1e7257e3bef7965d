/*
 * Writes a spinner's chosen position into the activity's stringInstruments and sets
 * instrumentsChanged. With one instrument per string, each spinner sets its own string. Otherwise
 * only the first spinner counts, and it copies its choice to every string and spinner.
 */
package com.renvomex.android.guitar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/** Occurs when an instrument is selected. */
class InstrumentSpinnerListener implements
AdapterView.OnItemSelectedListener {

    final Main activity;

    InstrumentSpinnerListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        this.activity.instrumentsChanged = true;

        if (this.activity.onePerString) {
            // find the spinner that changed
            for (int string = 0; string < Main.instrumentSpinnerIds.length; string++) {
                // Spinner k in instrumentSpinnerIds stands for string k.
                if (parent.getId() == Main.instrumentSpinnerIds[string]) {
                    this.activity.stringInstruments[string] = position;
                    return;
                }
            }
        } else {
            // Selections on the other spinners are ignored here, apart from the flag set above.
            if (parent.getId() == ViewResourceIds.instrument1) {
                // all strings follow the first spinner
                for (int string = 0; string < Main.instrumentSpinnerIds.length; string++) {
                    this.activity.stringInstruments[string] = position;
                    if (string >= 1) {
                        // Any selection event this raises on spinner k falls into the case this if
                        // skips.
                        Spinner spinner = (Spinner)this.activity.instrumentDialog.findViewById(Main.instrumentSpinnerIds[string]);
                        spinner.setSelection(position);
                    }
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }
}
