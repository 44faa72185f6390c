/*
 * Draws a dark ring with a coloured arc over it, sized from the view's smaller side, and writes
 * the rounded percent and a label inside. The type passed to startAnim picks both the label and
 * the colour. The accessibility text is set at once to the final share, even while an animation is
 * still growing progress from 0 over one second.
 */
package com.evvitec.filemanagerforwearosv1.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled to a share of its circle, with the share in percent and its label inside. */
public class CircularProgressView extends View {
    // By type: 0 battery, 1 temperature, 2 memory, 3 storage.
    private static final String[] LABELS = {"电量", "温度", "内存", "存储"};
    /**
     * Indexed by the same type as LABELS, so type must stay within 0 to 3; the field is 0 until
     * startAnim sets it.
     */
    private static final int[] COLORS = {Color.rgb(76, 175, 80), Color.rgb(255, 152, 0),
            Color.rgb(33, 150, 243), Color.rgb(156, 39, 176)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private int type;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the ring to share (0 to 1), growing from 0 when animate is set. */
    public void startAnim(float share, boolean animate, int type) {
        this.type = type;
        // For example, a share of 0.8 gives a description ending in 80% before any frame is drawn.
        setContentDescription(LABELS[type] + " " + Math.round(share * 100) + "%");
        if (!animate) {
            progress = share;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, share);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 by 300 view, stroke is 20 and r is 80, so the stroke's outer edge lies at 90,
        // inside the 100 half-width.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(COLORS[type]);
        // The arc starts at 12 o'clock and sweeps clockwise, so progress 0.75 covers 270 degrees.
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 2.5f);
        canvas.drawText(Math.round(progress * 100) + "%", cx, cy, paint);
        // The label sits half a radius below the percent baseline, and with r 80 the text size r /
        // 2.5 is 32 px.
        canvas.drawText(LABELS[type], cx, cy + r / 2, paint);
    }
}
