// Stand-in for me.blankm.widget.OnSeekChangeListener (IndicatorSeekBar fork of warkiz 2.1.x).
package me.blankm.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
