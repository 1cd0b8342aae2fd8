package com.fenrolix.threedlogomaker.ButtonClickEvents;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * A bar listener for the panels that act only on a change of value.
 */
abstract class ProgressListener implements DiscreteSeekBar.OnProgressChangeListener {

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
