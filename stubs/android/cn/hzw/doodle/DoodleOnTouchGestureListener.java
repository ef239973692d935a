// Stand-in for the Doodle library by 1993hzw (cn.hzw.doodle 5.x, the modified fork whose
// IDoodleListener.onSaved also hands out a mask bitmap; not served by Maven Central):
// cn.hzw.doodle.DoodleOnTouchGestureListener: turns a finger's path into a stroke of the board's
// current pen, size and colour. The two pens here make no selectable items, so getSelectedItem()
// stays null and the selection listener is not called.
package cn.hzw.doodle;

import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleOnTouchGestureListener {
    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private IDoodleSelectableItem selectedItem;
    private boolean supportScaleItem = true;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        this.doodle = doodle;
        this.selectionListener = listener;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return selectedItem;
    }

    public void setSupportScaleItem(boolean supportScaleItem) {
        this.supportScaleItem = supportScaleItem;
    }

    public boolean isSupportScaleItem() {
        return supportScaleItem;
    }

    boolean onTouch(MotionEvent event) {
        float x = doodle.toX(event.getX());
        float y = doodle.toY(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                doodle.startStroke(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                doodle.continueStroke(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                doodle.continueStroke(x, y);
                doodle.endStroke();
                return true;
            default:
                return false;
        }
    }

    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }
}
