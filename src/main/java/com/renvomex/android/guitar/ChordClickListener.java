/*
 * Forwards a click on a row of the custom chords list to the activity it was built with. The
 * activity then opens the chord editor for that row.
 */
package com.renvomex.android.guitar;

import android.view.View;
import android.widget.AdapterView;

/** Occurs when a custom chord is clicked in the custom chords list. */
class ChordClickListener implements
AdapterView.OnItemClickListener {

    final Main activity;

    ChordClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The clicked list position is passed unchanged to the chord editor.
        this.activity.showChordEditor(position);
    }
}
