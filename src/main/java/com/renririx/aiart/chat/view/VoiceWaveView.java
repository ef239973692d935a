/*
 * Draws a row of bars, or a zigzag line through the same points, with heights given as percentages
 * of the view height, and animates them either by pulsing their height or by rotating them
 * sideways. Callers fill heights through setValues, mark leading and trailing bars with addHead
 * and addTail, then call start and stop. XML attributes set bar size, spacing, timing, colour,
 * gravity, direction and chart type. The pulse writes a shared scale that onDraw reads, while the
 * sideways mode reorders the heights list on the Handler's thread every duration milliseconds.
 */
package com.renririx.aiart.chat.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.renririx.aiart.R;

import java.util.ArrayList;

import quadarel.media.ChartType;
import quadarel.media.ScrollDirection;

public class VoiceWaveView extends View {
    private ArrayList<Float> values = new ArrayList<>();
    private Runnable scrollTask;

    /**
     * Only the number of head entries matters: that many leading bars are drawn at full scale and
     * do not pulse.
     */
    public void addHead(Float value){
        headValues.add(value);
    }

    /**
     * Likewise, the last tailValues.size() bars keep full scale.
     */
    public void addTail(Float value){
        tailValues.add(value);
    }

    /**
     * An extra multiplier applied to every bar height in onDraw.
     */
    private float offset = 1f;
    private ArrayList<Float> headValues = new ArrayList<>();
    private ArrayList<Float> tailValues = new ArrayList<>();

    public void addValue(Float value){
        values.add(value);
    }

    /**
     * Heights as percentages of the view height, from 0 to 100; onDraw and the scroll task use
     * this list.
     */
    private ArrayList<Float> heights = new ArrayList<>();

    ScrollDirection direction = ScrollDirection.UP_DOWN;
    ChartType chartType = ChartType.BAR_CHART;
    float barSpacing = 10;
    float barWidth = 20;
    long duration = 200L;
    int color = Color.BLUE;
    int gravity = Gravity.BOTTOM | Gravity.LEFT;
    private ValueAnimator animator = ValueAnimator.ofFloat(1f,0.5f);
    private float scale = 1f;
    /**
     * Created on the thread that builds the view, so the scroll task runs on that thread's looper.
     */
    private Handler handler = new Handler();
    Path path = new Path();

    private void checkPercent(int num){
        if(num <0 || num >100){
            throw new RuntimeException("num must between 0 and 100");
        }
    }

    /**
     * Both lists get the same numbers in order, replacing their previous contents.
     */
    public void setValues(float[] values){
        this.values.clear();
        ArrayList<Float> copy = new ArrayList<>();
        for(float value : values) {
            this.values.add(value);
            copy.add(value);
        }
        heights.clear();
        heights.addAll(copy);
        invalidate();
    }

    /**
     * volatile so reads from other threads see the latest value, and start uses it to ignore
     * repeated calls.
     */
    volatile boolean running = false;
    public boolean isRunning(){
        return running;
    }

    public void start(){
        if(running){
            return;
        }
        running = true;
        // Pulse mode: scale runs from 1 to 0.5 and back forever, one leg per duration, so a full
        // cycle takes twice duration; for example, 200 ms gives a 400 ms cycle.
        if(direction == ScrollDirection.UP_DOWN) {
            animator.setDuration(duration);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Each start adds a new listener and stop removes them all, so a start after a stop
            // leaves exactly one.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scale = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else if(direction == ScrollDirection.LEFT_RIGHT){
           // Sideways mode moves each bar one slot to the right per step, so the pattern scrolls
           // rightward. duration is read on every repost, so setDuration changes the pace while
           // the task runs.
           scrollTask = new Runnable(){

               @Override
               public void run() {
                   // Moves the last value to the front. heights must not be empty, or remove(-1)
                   // throws.
                   float value = heights.remove(heights.size() - 1);
                   heights.add(0,value);
                   invalidate();
                   handler.postDelayed(this,duration);
               }
           };
           handler.post(scrollTask);
        }
    }

    public void stop(){
        running = false;
        // scrollTask stays null until sideways mode has started once.
        if(scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }
        animator.removeAllUpdateListeners();
        animator.cancel();
        // The reset scale appears on the next draw.
        scale = 1f;
    }

    Paint barPaint;
    Paint linePaint;

    public VoiceWaveView(Context context) {
        this(context,null);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr; the attribute lookup below uses 0 for the default style
        // either way.
        this(context, attrs,-1);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VoiceWaveView, 0, 0);
        barWidth = arr.getDimension(5,20);
        barSpacing = arr.getDimension(3,10);
        duration = arr.getInt(1,200);
        // Without the attribute, gravity becomes CENTER, replacing the field's BOTTOM | LEFT
        // default.
        gravity = arr.getInt(0, Gravity.CENTER);
        color = arr.getInt(2, Color.BLUE);
        // Values other than 0 and 1 leave the field's default in place.
        switch(arr.getInt(6,0)){
            case 0:
                direction = ScrollDirection.UP_DOWN;break;
            case 1:
                direction = ScrollDirection.LEFT_RIGHT;break;
        }
        switch(arr.getInt(4,0)){
            case 0:
                chartType = ChartType.BAR_CHART;break;
            case 1:
                chartType = ChartType.LINE_GRAPH;break;
        }
        arr.recycle();
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        linePaint.setStrokeWidth(barWidth);
        linePaint.setColor(color);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(color);
        for (int i = 0; i < this.heights.size(); i++) {
            // Head and tail bars use scale 1, and only the bars between them follow the pulse.
            float currentScale = (i >= headValues.size() && i< heights.size() - tailValues.size() ) ? scale : 1f;

            // A null entry counts as 0.1 percent. Example: value 50, view height 120, scale 0.5
            // and offset 1 give a 30 px bar.
            float height = (float) ((heights.get(i) == null ? 0.1f : heights.get(i)) / 100.0 * getMeasuredHeight() * currentScale * offset);
            float startX = 0;
            float stopX = 0;
            float startY = 0;
            float stopY = 0;

            // Horizontal gravity is resolved against layout direction, so START and END map to
            // LEFT or RIGHT; any other value leaves every bar at x = 0.
            switch (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.RIGHT:
                    // Each slot is barWidth + barSpacing wide, and bar i is centred barWidth / 2
                    // into slot i. The leftover width shifts the row so the last slot, trailing
                    // spacing included, ends at the right edge.
                    float useWidth = this.heights.size() * (barSpacing + barWidth);
                    if (useWidth < getMeasuredWidth()) {
                        startX = barWidth / 2 + i * (barSpacing + barWidth) + (getMeasuredWidth() - useWidth);
                    } else {
                        // When the bars do not fit, no shift is applied and the row starts at the
                        // left edge.
                        startX = barWidth / 2 + i * (barSpacing + barWidth);
                    }
                    stopX = startX;
                    break;
                case Gravity.LEFT:
                    startX = barWidth / 2 + i * (barSpacing + barWidth);
                    stopX = startX;

                    break;
                case Gravity.CENTER_HORIZONTAL:
                    // The trailing spacing is left out before centring. For example, 3 bars of
                    // width 20 with spacing 10 in 200 px use 80 px, shift by 60 and are centred at
                    // 70, 100 and 130.
                    useWidth = this.heights.size() * (barSpacing + barWidth) - barSpacing;
                    if (useWidth < getMeasuredWidth()) {
                        startX = barWidth / 2 + i * (barSpacing + barWidth) + ((getMeasuredWidth() - useWidth) / 2);
                    } else {
                        startX = barWidth / 2 + i * (barSpacing + barWidth);
                    }
                    stopX = startX;
                    break;
            }

            // Vertical gravity is read from the raw value; with none of these three set, both ends
            // stay at y = 0.
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.BOTTOM:
                    startY = getMeasuredHeight() - height;
                    stopY = getMeasuredHeight();
                    break;
                case Gravity.TOP:
                    startY = 0;
                    stopY = height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    startY = getMeasuredHeight() * 1.0f / 2 - height / 2;
                    stopY = getMeasuredHeight() * 1.0f / 2 + height / 2;
                    break;
            }
            if(chartType == ChartType.BAR_CHART) {
                // Round caps make each bar reach half its width past both ends.
                canvas.drawLine(startX, startY, stopX, stopY, barPaint);
            }

            if(chartType == ChartType.LINE_GRAPH){
                if(i == 0) {
                    path.moveTo(startX, startY);
                    // Each bar adds a segment from its startY end to its stopY end, shifted right
                    // by half a slot to the middle of the gap before the next bar, giving a zigzag
                    // stroked at bar width.
                    path.lineTo(stopX + barWidth / 2 + barSpacing / 2, stopY);
                } else {
                    path.lineTo(startX, startY);
                    path.lineTo(stopX + barWidth / 2 + barSpacing /2, stopY);
                }
            }
        }
        if(chartType == ChartType.LINE_GRAPH) {
            canvas.drawPath(path, linePaint);
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Pulse timing reads this only in start, while the sideways task reads it on every step.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Takes effect on the next draw.
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }
}
