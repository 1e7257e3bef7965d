package com.renvomex.android.guitar;

import android.content.DialogInterface;

/**
 * Occurs when the user confirms deletion of a user-created preset.
 */
class DeleteConfirmListener implements
        DialogInterface.OnClickListener {

    final PresetLongClickListener owner;
    private final int position;

    DeleteConfirmListener(PresetLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes by object, so a preset that is not in userPresets leaves the list unchanged;
        // saveSettings then persists the result.
        this.owner.activity.userPresets.remove(this.owner.activity.chordPresets.get(this.position));
        this.owner.activity.saveSettings();
    }
}
