/*
 * Confirmation handler that deletes a saved preset. It keeps the long-click listener, through
 * which it reaches the activity, and the row position. On the positive answer it removes the
 * preset at that position and saves.
 */
package com.renvomex.android.guitar;

import android.content.DialogInterface;

/**
 * Occurs when the user confirms deletion of a user-created preset.
 */
class DeletePresetListener implements
        DialogInterface.OnClickListener {

    final PresetLongClickListener owner;
    /**
     * This index into chordPresets is read only when the button is pressed, so the list must not
     * shift between the long press and the confirm.
     */
    private final int position;

    DeletePresetListener(PresetLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removed through the adapter so the list refreshes; saveSettings then persists the result.
        this.owner.activity.presetAdapter.remove(this.owner.activity.chordPresets.get(this.position));
        this.owner.activity.saveSettings();
    }
}
