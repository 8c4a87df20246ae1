/*
 * SeekBar turned on its side. It swaps width and height when measuring and sizing, rotates the
 * canvas before the normal horizontal drawing, and maps the touch position along the height to
 * progress, with the top meaning maximum.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar 
{
    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context) {
        super(context);
    }

    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(h, w, oldH, oldW);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The parent measured against swapped specs, so its measured width is really the vertical
        // extent; swapping back gives a tall, narrow view.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees and then shifting by the height places the horizontal track
        // along the view's vertical extent.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_UP:
            // For max 100 and height 400, a touch at y 100 gives 100 - 25 = 75; the top gives max
            // and the bottom gives 0.
            setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
            // Re-runs the swapped size handling so the thumb is laid out again for the new
            // progress.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            break;

        case MotionEvent.ACTION_CANCEL:
            break;
        }
        return true;
    }
}
