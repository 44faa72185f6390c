/*
 * Paints a dark disc, fills it in blue from the bottom up to value percent, clipped to the circle,
 * then writes the rounded value in white over the middle.
 */
package com.evvitec.filemanagerforwearosv1.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A round gauge filled with water up to the value, in percent, with the number in the middle. */
public class WaveProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private float value;

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        this.value = value;
        // Float text, so a value of 50 reads 50.0%.
        setContentDescription(value + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        // The save and restore pair keeps the circle clip from applying to the text drawn
        // afterwards.
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(clip);
        paint.setColor(Color.rgb(33, 150, 243));
        // value is clamped to 0..100 for the fill only. With r 100 and value 25 the top edge lies
        // at cy + 50, half a radius below the centre, and 120 fills the whole disc.
        canvas.drawRect(cx - r, cy + r - 2 * r * Math.max(0, Math.min(value, 100)) / 100f, cx + r, cy + r, paint);
        canvas.restore();
        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Lowering the baseline by r / 7 roughly centres the digits vertically.
        canvas.drawText(Math.round(value) + "%", cx, cy + r / 7, paint);
    }
}
