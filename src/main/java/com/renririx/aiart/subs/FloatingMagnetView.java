/*
 * A draggable button follows the finger, then glides to the nearer left or right edge of its
 * parent when released, and reports short taps to a MagnetListener. Touch events record the start
 * point and move the view by the raw finger offset, keeping Y between the status bar and the
 * parent's bottom. On release, moveToEdge hands a target to the inner MagnetAnimator, which
 * reposts itself on a weak handler until it arrives. updateScreenBounds caches the parent size in
 * screenWidth and screenHeight, and a Y saved on turning landscape is restored on the next turn
 * back.
 */
package com.renririx.aiart.subs;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import quadarel.ui.MagnetListener;
import quadarel.util.MessageHandlers;

public class FloatingMagnetView extends FrameLayout {
    /**
     * Side last computed by isOnLeftHalf; configuration changes re-dock the view to this side.
     */
    private boolean stickLeft = true;
    /**
     * A press released within this many milliseconds of ACTION_DOWN counts as a click.
     */
    private static final int TOUCH_TIMEOUT_MS = 150;


    /**
     * Largest X the view can take, which is parent width minus own width, so X 0 docks left and
     * this value docks right. It stays 0 until updateScreenBounds finds a parent.
     */
    protected int screenWidth;
    private int screenHeight;
    private int statusBarHeight;
    private float downViewX;
    private float downViewY;
    private float downRawX;
    private float downRawY;
    private long downTimeMillis;
    /**
     * Y remembered when turning landscape; 0 means nothing is saved, so a view sitting exactly at
     * Y 0 is never restored.
     */
    private float savedY;

    private MagnetListener magnetListener;
    protected MagnetAnimator magnetAnimator;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void clearSavedY() {
        savedY = 0;
    }

    private void initialize() {
        magnetAnimator = new MagnetAnimator();
        statusBarHeight = BarUtils.getStatusBarHeight();
        setClickable(true);
    }

    private void saveYIfLandscape(boolean isLandscape) {
        if (isLandscape) {
            savedY = getY();
        }
    }

    private void moveBy(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    /**
     * X is the start X plus the finger's raw travel: a view at 100 with the finger down at 300 and
     * now at 350 gets X 150. Y is kept at least the status bar height and at most the parent
     * height minus own height.
     */
    private void updatePosition(MotionEvent event) {
        setX(downViewX + event.getRawX() - downRawX);
        float newY = downViewY + event.getRawY() - downRawY;

        // 确保 newY 不小于状态栏高度
        newY = newY < statusBarHeight ? statusBarHeight : newY;

        // 确保 newY 不大于 screenHeight - getHeight()
        newY = newY > screenHeight - getHeight() ? screenHeight - getHeight() : newY;

        setY(newY);
    }


    protected void notifyClick() {
        if (magnetListener != null) {
            magnetListener.onMagnetShow(this);
        }
    }

    /**
     * Compares X with half of the right-edge limit and also stores the answer in stickLeft, so
     * calling it changes where a later rotation docks.
     */
    public boolean isOnLeftHalf() {
        int xVal = screenWidth / 2;
        boolean isLeft = getX() < xVal;
        stickLeft = isLeft;
        return isLeft;
    }

    public int getScreenWidth() {
        return screenWidth;
    }


    protected boolean isClickGesture() {
        return System.currentTimeMillis() - downTimeMillis < TOUCH_TIMEOUT_MS;
    }

    public void stickToEdge() {
        moveToEdge(isOnLeftHalf(), false);
    }

    /**
     * The X target is 0 for the left edge or screenWidth for the right. Outside a rotation, a
     * saved Y replaces the current Y once and is then cleared. Y is clamped to 0 through
     * screenHeight minus height before the animation starts.
     */
    public void moveToEdge(boolean isLeftEdge, boolean isScreenRotation) {
        float moveDistance = isLeftEdge ? 0 : screenWidth + 0;
        float targetY = getY();

        if (!isScreenRotation && savedY != 0) {
            targetY = savedY;
            clearSavedY();
        }

        float newPositionY = Math.min(Math.max(0, targetY), screenHeight - getHeight());
        magnetAnimator.start(moveDistance, newPositionY);
    }

    public void notifyStateChange() {
        if (magnetListener != null) {
            magnetListener.onMagnetHide(this);
        }
    }

    /**
     * Runs on each ACTION_DOWN and after a configuration change; with no parent the old bounds are
     * kept.
     */
    protected void updateScreenBounds() {
        ViewGroup parentView = (ViewGroup) getParent();
        if (parentView != null) {
            screenWidth = parentView.getWidth() - getWidth();
            screenHeight = parentView.getHeight();
        }
    }


    /**
     * Eases the view toward a target by reposting itself as a Runnable on the handler until the
     * time limit is reached.
     */
    protected class MagnetAnimator implements Runnable, MessageHandlers.MessageCallback {
        protected MessageHandlers.WeakHandler handler = new MessageHandlers.WeakHandler(this);
        private long startTime;
        private float targetX;
        private float targetY;

        private void cancelAnimation() {
            handler.removeCallbacks(this);
        }

        /**
         * Records the target and the start time; the first step runs on a later handler turn.
         */
        void start(float destinationX, float destinationY) {
            this.targetX = destinationX;
            this.targetY = destinationY;
            this.startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops stepping once the view's root is no longer attached to a parent.
            View rootView = getRootView();
            if (rootView == null || rootView.getParent() == null) {
                return;
            }

            // Progress is elapsed time over 400 ms, capped at 1, and each step moves that fraction
            // of the remaining gap. At 100 ms a quarter of the gap closes; from 400 ms the view
            // lands exactly on the target and the loop stops.
            float progress = Math.min(1, (System.currentTimeMillis() - startTime) / 400F);
            float deltaX = (targetX - getX()) * progress;
            float deltaY = (targetY - getY()) * progress;

            moveBy(deltaX, deltaY);

            if (progress >= 1) {
                return;
            }

            handler.post(this);
        }

        @Override
        public void onMessage(Message msg) {
            // No implementation needed for now
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Y is saved only when entering landscape. Bounds and docking are deferred with
            // parent.post so they run in a later message than this callback. Passing isLandscape
            // as the rotation flag makes a landscape turn keep the current Y and a portrait turn
            // restore the saved one.
            final boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            saveYIfLandscape(isLandscape);
            parent.post(new Runnable() {
                @Override
                public void run() {
                    updateScreenBounds();
                    moveToEdge(stickLeft, isLandscape);
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued animation step so it cannot move a detached view.
        magnetAnimator.cancelAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point, fresh bounds and a stopped animation must all be in place before
                // ACTION_MOVE uses them.
                saveTouchStart(event);
                updateScreenBounds();
                magnetAnimator.cancelAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                updatePosition(event);
                break;
            case MotionEvent.ACTION_UP:
                // A drag discards any Y saved for rotation, so docking uses the Y where the finger
                // left the view.
                clearSavedY();
                // The edge glide starts first, and a press shorter than TOUCH_TIMEOUT_MS then also
                // reports onMagnetShow. Every event is consumed by returning true.
                stickToEdge();
                if (isClickGesture()) {
                    notifyClick();
                }
                break;
        }
        return true;
    }

    private void saveTouchStart(MotionEvent event) {
        downViewX = getX();
        downViewY = getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downTimeMillis = System.currentTimeMillis();
    }

    public void setMagnetViewListener(MagnetListener magnetListener) {
        this.magnetListener = magnetListener;
    }

    public static final int DEFAULT_MODE = 0;
}
