/*
 * Runs an Android ValueAnimator that moves a float from a start value to an end value over a set
 * time, and passes each frame's value and the end event to optional listeners. Set the range,
 * duration and interpolator before calling start, because only start reads them. The listeners are
 * read at each callback, so they can be changed during a run. Each start discards any animator
 * still running, so only one runs at a time. cancel stops the run and drops both listeners.
 */
package quadarel.media;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class FloatAnimator {

    /**
     * Read only when start builds the ValueAnimator, so a change affects the next run and not the
     * current one.
     */
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Holds the animator from the latest start; it is null before the first start and after
     * cancel.
     */
    private ValueAnimator animator;

    private ValueUpdateListener updateListener;
    /**
     * With these defaults, a start after setting only listeners runs from 0 to 1 over 1000 ms.
     */
    private long duration = 1000;
    private float startValue = 0f;
    private float endValue = 1f;
    private AnimatorEndListener endListener;

    public FloatAnimator() {
        interpolator = new LinearInterpolator();
    }

    public void setEndListener(AnimatorEndListener endListener) {
        this.endListener = endListener;
    }

    public void setUpdateListener(ValueUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Stores an int number of milliseconds in the long field, and it takes effect at the next
     * start, as setRange does.
     */
    public void setDuration2(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Sets both ends and the duration together; start may be larger than end, so a range of 1 to 0
     * runs downward.
     */
    public void setRange(float start, float end, long duration) {
        startValue = start;
        endValue = end;
        this.duration = duration;
    }

    public void start() {
        // Listeners are removed before cancel because Android's cancel also fires onAnimationEnd,
        // which would otherwise call endListener for a run that was replaced.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        // A new animator is built on every start, so it takes the current range, duration and
        // interpolator.
        animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The field is read on every frame, so setting or clearing the listener mid-run
                // takes effect from the next frame.
                if (updateListener == null) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                updateListener.onValueUpdate(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reached only on a natural finish, since start and cancel strip listeners before
                // they call cancel on the animator.
                if (endListener == null) {
                    return;
                }
                endListener.onEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Ends the run without calling endListener and clears both listeners, so a later start
     * delivers no callbacks unless the listeners are set again.
     */
    public void cancel() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        updateListener = null;
        endListener = null;
    }

    public interface ValueUpdateListener {
        void onValueUpdate(float value);
    }

    public interface AnimatorEndListener {
        void onEnd(Animator animation);
    }
}
