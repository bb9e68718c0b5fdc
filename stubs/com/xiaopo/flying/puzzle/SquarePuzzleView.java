package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for puzzle's SquarePuzzleView (com.xiaopo.flying.puzzle): a square that draws the lines
 * of a puzzle layout, inner lines and outer frame each when asked.
 */
public class SquarePuzzleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private d_2 layout;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setPuzzleLayout(d_2 layout) {
        this.layout = layout;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hands touches to View only, unlike PuzzleView, which moves, zooms and swaps pieces by
        // touch.
        return touchEnable && super.onTouchEvent(event);
    }

    /**
     * Draws only the area edges, with no photos, unlike PuzzleView, which draws each piece's
     * picture in its area.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        float side = getWidth();
        for (RectF a : layout.areas) {
            line(canvas, a.left, a.top, a.right, a.top, a.top, side);
            line(canvas, a.left, a.bottom, a.right, a.bottom, a.bottom, side);
            line(canvas, a.left, a.top, a.left, a.bottom, a.left, side);
            line(canvas, a.right, a.top, a.right, a.bottom, a.right, side);
        }
    }

    /** An edge at 0 or 1 is the outer frame, any other an inner line. */
    private void line(Canvas canvas, float x0, float y0, float x1, float y1, float at, float side) {
        boolean outer = at == 0 || at == 1;
        if (outer ? needDrawOuterLine : needDrawLine) {
            canvas.drawLine(x0 * side, y0 * side, x1 * side, y1 * side, paint);
        }
    }
}
