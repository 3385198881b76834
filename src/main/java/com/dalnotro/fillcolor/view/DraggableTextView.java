/*
 * A TextView that follows a finger drag. Touch events measure how far the finger moved relative to
 * the view and store new left, top, right and bottom bounds in an array. onDraw reapplies those
 * bounds with layout(), so a later layout pass that moves the view back is undone on the next
 * draw.
 */
package com.dalnotro.fillcolor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 手指可以拖动text
 * */
public class DraggableTextView extends TextView {

    private int lastX = 0;
    private int lastY = 0;

    /**
     * Holds left, top, right, bottom; all zeros means it has not been dragged yet, so onDraw
     * leaves the position the parent chose.
     */
    private int[] layoutBounds;

    public DraggableTextView(Context context) {
        super(context);
        layoutBounds = new int[] { 0, 0, 0, 0 };
    }

    public int[] getCurrentLayout() {
        return layoutBounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layoutBounds[0] != 0 || layoutBounds[1] != 0 || layoutBounds[2] != 0 || layoutBounds[3] != 0)
            layout(layoutBounds[0], layoutBounds[1], layoutBounds[2], layoutBounds[3]);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // These coordinates are relative to the view itself, which moves while it is dragged.
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastX;
                int dy = y - lastY;
                int left = getLeft();
                int top = getTop();
                if (dx != 0 || dy != 0) {
                    layoutBounds[0] = left + dx;
                    layoutBounds[1] = top + dy;
                    layoutBounds[2] = layoutBounds[0] + getWidth();
                    layoutBounds[3] = layoutBounds[1] + getHeight();
                    postInvalidate();
                }
                // This leaves lastX and lastY at the down point. The view moves with the finger,
                // so the finger stays at that spot in view coordinates: down at x=20, move to 30
                // gives dx=10 and a shift of 10, after which the same finger reads x=20 again.
                lastX = x - dx;
                lastY = y - dy;
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what makes the following move events
        // reach this view.
        return true;
    }

}
