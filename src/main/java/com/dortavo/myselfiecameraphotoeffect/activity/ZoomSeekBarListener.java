/*
 * Forwards every zoom bar change to the camera activity's setZoom with false, whether the user or
 * code moved the bar; touch start and stop are ignored.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.widget.SeekBar;

class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ActivityCamera activity;

    ZoomSeekBarListener(ActivityCamera activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls to setProgress made in code, such as when the preview starts, also land here.
        activity.setZoom(progress, false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
