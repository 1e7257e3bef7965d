/*
 * Handles a long press on a preset row by reading chordPresets at the same position, so the rows
 * and that list must keep the same order.
 */
package com.renvomex.android.guitar;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Occurs on long click on chord presets. Confirms deletion of user presets.
 */
class PresetLongClickListener implements
        AdapterView.OnItemLongClickListener {

    final Main activity;

    PresetLongClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        ChordPreset preset = this.activity.chordPresets.get(position);
        // Header presets only get an OK notice and are never deleted here.
        if (preset.isHeader()) {
            new AlertDialog.Builder(this.activity)
                    .setMessage(StringResources.system_preset_not_removable)
                    .setNeutralButton(StringResources.ok, null)
                    .show();
        } else {
            // The confirmation shows the preset's name; only the yes button runs
            // DeletePresetListener with this position.
            new AlertDialog.Builder(this.activity)
                    .setMessage(String.format(this.activity.getString(StringResources.delete_confirm),
                            preset.getName()))
                    .setPositiveButton(StringResources.yes, new DeletePresetListener(this, position))
                    .setNegativeButton(StringResources.no, null)
                    .show();
        }
        // Returning true marks the long press as handled.
        return true;
    }
}
