// Stand-in for me.blankm.widget.SeekParams (IndicatorSeekBar, a fork of warkiz IndicatorSeekBar
// 2.1.x; not served by Maven Central): the state a seek change reports.
package me.blankm.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    public int thumbPosition;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
