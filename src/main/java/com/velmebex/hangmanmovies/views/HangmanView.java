/*
 * Draws a hangman scaffold and figure bit by bit from a float status running from 0 to 1000. Each
 * STATUS threshold completes one segment: base, pole, beam, rope, head, body, left arm, right arm,
 * left leg, right leg. Between two thresholds the next segment is drawn in proportion to progress,
 * with a two-circle marker at its moving tip. initialize animates from 0 to 400, which covers the
 * scaffold and rope. incStatus then adds one 100-unit figure part per call through a
 * ValueAnimator, decStatus steps back with no animation, and setStatus jumps straight to a value.
 * currentStatus holds the animated value and destStatus the target; the animator listeners and
 * these public methods both read and write them.
 */
package com.velmebex.hangmanmovies.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.velmebex.hangmanmovies.R;

public class HangmanView extends View {
    /**
     * Cumulative thresholds. A segment is complete once statusValue reaches its value; the
     * scaffold parts span 150, 125, 85 and 40 units, and each figure part spans ONE_STEP.
     */
    public static final float STATUS1 = 150;
    public static final float STATUS2 = 275;
    public static final float STATUS3 = 360;
    public static final float STATUS4 = 400;
    public static final float STATUS5 = 500;
    public static final float STATUS6 = 600;
    public static final float STATUS7 = 700;
    public static final float STATUS8 = 800;
    public static final float STATUS9 = 900;
    public static final float STATUS10 = 1000;
    public static final float ONE_STEP = 100;

    /**
     * Pixels per dp; scales the stroke width in onDraw.
     */
    float density = 1;

    /**
     * Equals STATUS10, the value at which the whole figure is drawn.
     */
    public static final int MAX_STATUS = 1000;

    /**
     * Recomputed on every onDraw; showpointMarker sizes its circles from it.
     */
    private int stroke;
    /**
     * Read from an integer resource; multiplies the stroke width.
     */
    int multiplicator = 1;
    private int margin;
    private Paint myPaint;
    private int color1;
    private int color2;
    private int colorScaffold1;
    private int colorScaffold2;

    private String circleText;
    /**
     * The value onDraw actually renders. It starts from the layout attribute and is then set only
     * through setStatusValue.
     */
    private float statusValue;

    public HangmanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;

        // Load attributes
        myPaint = new Paint();

        // Attributes are read by position within R.styleable.HangmanView: label text, starting
        // status and the two figure colours. The scaffold colours come from fixed resources.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.HangmanView,
                0, 0);
        colorScaffold1 = getResources().getColor(R.color.brown_dark);
        colorScaffold2 = getResources().getColor(R.color.brown_dark_semitransparent);
        try {
            circleText = a.getString(0);
            statusValue = a.getFloat(1, 0);
            color1 = a.getInteger(2, getResources().getColor(R.color.green_dark));
            color2 = a.getInteger(3, getResources().getColor(R.color.green_dark_secondary_semitransparent));

            multiplicator = getResources().getInteger(R.integer.hangman_multiplicator);

        }
        finally {
            // Placed in finally so the TypedArray is recycled even if a read throws.
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every coordinate comes from radius, which is half the smaller view side minus half the
        // margin. Example: an 800×600 view at density 2 gives stroke 8, margin 40 and radius 300 −
        // 20 = 280. The base then runs at y 560, the pole at x ≈ 466.7 and the rope at x ≈ 164.7.
        int viewWidthHalf = this.getMeasuredWidth()/2;
        int viewHeightHalf = this.getMeasuredHeight()/2;

        int radius = 0;

        // Density is truncated to an int before multiplying: at density 1.5, 4 × 1.5 = 6.
        stroke = (int)(4* density) * multiplicator;
        margin = stroke * 5;
        if(viewWidthHalf>viewHeightHalf)
            radius = viewHeightHalf-margin/2;
        else
            radius = viewWidthHalf-margin/2;

        myPaint.setStyle(Paint.Style.STROKE);
        myPaint.setAntiAlias(true);
        myPaint.setColor(colorScaffold1);
        myPaint.setStrokeWidth(stroke);

        float startX;
        float startY;
        float endX;
        float endY;

        // x position of the rope and the hanged figure
        float standPartLength = radius / 1.7f;
        // At each level the finished segment is drawn before the next threshold is tested. The
        // else branch at that level draws the partly grown segment instead, so exactly one partial
        // segment and marker appear.
        if(statusValue>=STATUS1) {
            startX = margin;
            startY = 2* radius;

            myPaint.setStyle(Paint.Style.STROKE);
            endX = 2* radius;
            canvas.drawLine(startX, startY, endX, startY, myPaint);

            if (statusValue >= STATUS2) {
                startX = radius + radius/1.5f;

                myPaint.setStyle(Paint.Style.STROKE);
                endY = margin;
                canvas.drawLine(startX, startY, startX, endY, myPaint);

                startX = startX + stroke/2;
                startY = endY;

                if (statusValue >= STATUS3) {
                    myPaint.setStyle(Paint.Style.STROKE);
                    endX = standPartLength - stroke/2;
                    canvas.drawLine(startX, startY, endX, endY, myPaint);

                    startX = standPartLength;

                    if (statusValue >= STATUS4) {
                        myPaint.setStyle(Paint.Style.STROKE);
                        endY = 2* margin;
                        canvas.drawLine(startX, startY, startX, endY, myPaint);
                        startY = endY;

                        if (statusValue >= STATUS5) {
                            // From here on the figure uses color1. The paint colour goes back to
                            // the scaffold colour only at the start of the next onDraw.
                            myPaint.setColor(color1);
                            myPaint.setStyle(Paint.Style.STROKE);

                            // Centred radius/6 below the rope end with radius radius/6, so the top
                            // of the head touches the rope.
                            canvas.drawCircle(startX, startY + radius/6, radius/6, myPaint);
                            if (statusValue >= STATUS6) {
                                myPaint.setStyle(Paint.Style.STROKE);
                                // The body runs from the bottom of the head (rope end + radius/3)
                                // down to the hip at radius × 1.1.
                                canvas.drawLine(startX, startY + radius/3, startX, radius*1.1f, myPaint);
                                if (statusValue >= STATUS7) {
                                    myPaint.setStyle(Paint.Style.STROKE);
                                    // Both arms start at the neck and end at y radius × 1.15: the
                                    // left one at x startX/2, the right one at startX × 1.5.
                                    canvas.drawLine(startX, startY + radius/3, startX/2, radius*1.15f, myPaint);
                                    if (statusValue >= STATUS8) {
                                        myPaint.setStyle(Paint.Style.STROKE);
                                        canvas.drawLine(startX, startY + radius/3, startX*1.5f, radius*1.15f, myPaint);
                                        if (statusValue >= STATUS9) {
                                            myPaint.setStyle(Paint.Style.STROKE);
                                            // Both legs start at the hip (radius × 1.1) and end at
                                            // y radius × 1.7, spreading to startX/2 and startX ×
                                            // 1.5.
                                            canvas.drawLine(startX, radius*1.1f, startX/2, radius*1.7f, myPaint);
                                            if (statusValue >= STATUS10) {
                                                myPaint.setStyle(Paint.Style.STROKE);
                                                canvas.drawLine(startX,  radius*1.1f, startX*1.5f, radius*1.7f, myPaint);
                                            }
                                            else if (statusValue > STATUS9){
                                                // The fraction f = (status − 900)/100 moves the tip
                                                // from the hip toward the right foot. At 950, f =
                                                // 0.5 gives endX = 1.25 × startX and endY = 1.4 ×
                                                // radius.
                                                endX = startX + (startX/2)*((statusValue - STATUS9)/ONE_STEP);
                                                endY = radius*1.1f - radius*1.1f*((statusValue - STATUS9)/ONE_STEP) + radius*1.7f*((statusValue - STATUS9)/ONE_STEP);
                                                canvas.drawLine(startX, radius*1.1f, endX, endY, myPaint);
                                                showpointMarker(canvas, endX, endY, color1, color2);

                                            }
                                        }
                                        else if (statusValue > STATUS8){
                                            // Same interpolation as the right leg, mirrored to the
                                            // left toward startX/2.
                                            endX = startX - (startX/2)*((statusValue - STATUS8)/ONE_STEP);
                                            endY = radius*1.1f - radius*1.1f*((statusValue - STATUS8)/ONE_STEP) + radius*1.7f*((statusValue - STATUS8)/ONE_STEP);
                                            canvas.drawLine(startX, radius*1.1f, endX, endY, myPaint);
                                            showpointMarker(canvas, endX, endY, color1, color2);
                                        }
                                    }
                                    else if (statusValue > STATUS7){
                                        endX = startX + (startX/2)*((statusValue - STATUS7)/ONE_STEP);
                                        // endY blends from the neck height to radius × 1.15 as the
                                        // fraction goes from 0 to 1.
                                        endY = (startY + radius / 3f) - (startY + radius / 3f) * ((statusValue - STATUS7) / ONE_STEP) + radius * 1.15f * ((statusValue - STATUS7) / ONE_STEP);
                                        canvas.drawLine(startX, startY + radius / 3f, endX, endY, myPaint);
                                        showpointMarker(canvas, endX, endY, color1, color2);
                                    }
                                }
                                else if (statusValue > STATUS6) {
                                    // Mirror of the right-arm case: the tip moves left toward
                                    // startX/2.
                                    endX = startX - (startX / 2) * ((statusValue - STATUS6) / ONE_STEP);
                                    endY = (startY + radius / 3f) - (startY + radius / 3f) * ((statusValue - STATUS6) / ONE_STEP) + radius * 1.15f * ((statusValue - STATUS6) / ONE_STEP);
                                    canvas.drawLine(startX, startY + radius / 3f, endX, endY, myPaint);
                                    showpointMarker(canvas, endX, endY, color1, color2);
                                }
                            }
                            else if (statusValue > STATUS5){
                                endX = startX;
                                // A straight blend from the bottom of the head at 500 to the hip
                                // at 600.
                                endY = (startY + radius/3f) + (radius*1.1f - (startY + radius/3f))*((statusValue - STATUS5)/ONE_STEP);
                                canvas.drawLine(startX, startY + radius/3f, endX, endY, myPaint);
                                showpointMarker(canvas, endX, endY, color1, color2);

                            }
                        }
                        else if (statusValue > STATUS4){
                            myPaint.setColor(color1);

                            // The oval bounds a circle of radius radius/6 whose top touches the
                            // rope end. The arc starts at 270° (the top) and sweeps 3.6° per unit,
                            // so 450 draws half the head and 500 draws all of it.
                            RectF rectF = new RectF(startX-radius/6f,startY,radius/6f+startX,startY+radius/3f);
                            float sweepAngle = (statusValue - STATUS4)*3.6f;
                            canvas.drawArc(rectF, 270, sweepAngle, false, myPaint);
                            // Puts the marker on the circle at the arc's end angle. At a 90° sweep
                            // the angle is 360°, so the marker sits radius/6 right of the top and
                            // radius/6 below it, level with the centre.
                            endX = (float)(radius/6 * Math.cos(Math.toRadians(270+sweepAngle)))+startX-radius/6f+radius/6 ;
                            endY = (float)(radius/6 * Math.sin(Math.toRadians(270+sweepAngle)))+startY+radius/6;
                            showpointMarker(canvas, endX, endY, color1, color2);

                        }
                    }
                    else {
                        endX = startX;
                        // Rope reaches one margin below the beam at 400, where the top of the head
                        // starts.
                        endY = startY + margin * ((statusValue - STATUS3) / (STATUS4 - STATUS3));
                        canvas.drawLine(startX, startY, endX, endY, myPaint);
                        showpointMarker(canvas, endX, endY, colorScaffold1, colorScaffold2);
                    }
                }
                else {
                    // Beam grows leftward from the pole. At 275 the factor is 1 and endX equals
                    // startX; at 360 it is 0 and endX reaches standPartLength - stroke/2.
                    endX = standPartLength - stroke/2 + (startX - (standPartLength - stroke/2))*((STATUS3-statusValue)/(STATUS3-STATUS2));
                    canvas.drawLine(startX, startY, endX, endY, myPaint);
                    showpointMarker(canvas, endX, endY, colorScaffold1, colorScaffold2);
                }

            }
            else{
                startX = radius + radius/1.5f;

                myPaint.setStyle(Paint.Style.STROKE);
                endX = startX;
                // The factor falls from 1 at 150 to 0 at 275, where endY equals margin, the top of
                // the pole.
                endY = margin + (radius*2) * (STATUS2-statusValue) / (STATUS2-STATUS1);
                canvas.drawLine(startX, startY, endX, endY, myPaint);
                showpointMarker(canvas, endX, endY, colorScaffold1, colorScaffold2);
            }
        }
        else
        {

            startX = margin;
            startY = 2* radius;
            myPaint.setStyle(Paint.Style.STROKE);
            // The base grows rightward from margin in proportion to status. At 0 it is a single
            // point carrying the marker; at 75 it reaches margin + radius.
            endX = margin + (2* radius)*statusValue/STATUS1;
            endY = 2* radius;
            canvas.drawLine(startX, startY, endX, endY, myPaint);
            showpointMarker(canvas, endX, endY, colorScaffold1, colorScaffold2);

        }
    }

    /**
     * Draws the wide color2 circle first and the color1 circle on top, at half its radius. The
     * paint is left in FILL style, which is why every branch that calls this does so after its
     * last line.
     */
    private void showpointMarker(Canvas canvas, float x, float y, int color1, int color2)
    {
        myPaint.setStyle(Paint.Style.FILL);
        myPaint.setColor(color2);
        canvas.drawCircle(x, y, stroke*4, myPaint);
        myPaint.setColor(color1);
        canvas.drawCircle(x, y, stroke*2, myPaint);
    }

    public String getLabelText(){
        return circleText;
    }

    public float getStatusValue(){
        return statusValue;
    }

    /**
     * Stores the label and triggers both a redraw and a re-layout.
     */
    public void setLabelText(String newLabel){
        circleText = newLabel;
        invalidate();
        requestLayout();
    }

    /**
     * The only path by which the animators change what onDraw renders.
     */
    private void setStatusValue(float newStatusValue){
        statusValue = newStatusValue;
        invalidate();
        requestLayout();
    }

    /**
     * currentStatus is the latest animated value. destStatus is the target after all steps
     * requested so far.
     */
    private float currentStatus;
    private float destStatus;
    private ValueAnimator valueAnimator;

    /**
     * The animated path runs from 0 to 400 over 2 s. On the frame that reaches 400 it calls
     * incStatus missed times, and each call raises destStatus by 100, so missed = 3 leaves a
     * target of 700. The old animator is cancelled first so that two listeners never write
     * currentStatus at once. The non-animated path jumps to 400 and does not apply missed.
     */
    public void initialize(int missed, boolean animate)
    {
        currentStatus = 0;
        if (animate){
            destStatus = STATUS4;

            if(valueAnimator!=null){
                valueAnimator.cancel();
            }
            valueAnimator =
                    ValueAnimator.ofFloat(currentStatus, destStatus);
            valueAnimator.setDuration(2000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentStatus = (Float) animation.getAnimatedValue();
                    setStatusValue(currentStatus);
                    if (currentStatus>=destStatus) {
                        for(int i = 0; i < missed; i++)
                            incStatus();
                    }
                }
            });
            valueAnimator.start();
        }
        else {
            setStatus(STATUS4);
        }
    }
    public int getColor1(){
        return color1;
    }

    public void setColor1(int newColor){
        color1 = newColor;
        invalidate();
        requestLayout();
    }

    public int getColor2(){
        return color2;
    }

    public void setColor2(int newColor){
        color2 = newColor;
        invalidate();
        requestLayout();
    }

    /**
     * Restarts from wherever the running animation had reached, heading to a target 100 higher.
     * The new duration is 500 ms plus whatever the cancelled animator had left, so fast repeated
     * calls add up their steps instead of losing them. Example: a 500 ms animator cancelled at 200
     * ms leaves 300 ms, so the new one runs for 800 ms.
     */
    public synchronized void incStatus()
    {
        long remaining = 0;
        destStatus = destStatus+ONE_STEP;
        if(valueAnimator!=null && valueAnimator.isRunning()) {
            remaining = valueAnimator.getDuration()-valueAnimator.getCurrentPlayTime();
            valueAnimator.cancel();
        }
        valueAnimator =
                ValueAnimator.ofFloat(currentStatus, destStatus);
        // Clamped because the current play time can go past the duration, which would make
        // remaining negative.
        if(remaining<0)
            remaining = 0;
        valueAnimator.setDuration(500+ remaining);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentStatus = (Float) animation.getAnimatedValue();
                    setStatusValue(currentStatus);
                }
            });
        valueAnimator.start();
    }

    /**
     * Moves back one step at once: the target drops by 100 and any running animation is cancelled,
     * so the removal is not animated.
     */
    public void decStatus()
    {
        destStatus = destStatus - ONE_STEP;
        if(valueAnimator!=null && valueAnimator.isRunning())
            valueAnimator.cancel();

        currentStatus = destStatus;
        setStatusValue(currentStatus);
    }

    /**
     * Sets the target as well as the value, so the next incStatus animates onward from this point.
     */
    public synchronized void setStatus(float progress)
    {
        currentStatus = progress;
        destStatus = progress;
        setStatusValue(currentStatus);
    }
}
