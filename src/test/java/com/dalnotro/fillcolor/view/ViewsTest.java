/*
 * Checks two custom views built directly with the application context. ImageCheckBox_define must
 * flip its checked state and tell its listener only on real changes, with the image's pressed
 * drawable state as the visible sign. DraggableTextView must move its layout bounds by as far as a
 * touch moves.
 */
package com.dalnotro.fillcolor.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.StateSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // ImageCheckBox_define

    private static boolean drawsPressed(View image) {
        // The tests read checked as the pressed state in the image's drawable state.
        return StateSet.stateSetMatches(new int[] { android.R.attr.state_pressed }, image.getDrawableState());
    }

    @Test
    public void checkBoxClickFlipsTheStateAndTellsTheListenerOnce() {
        ImageCheckBox_define box = new ImageCheckBox_define(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Pen").build());
        List<Object> changes = new ArrayList<>();
        box.setOnCheckedChangeListener((view, isChecked) -> {
            changes.add(view);
            changes.add(isChecked);
        });
        assertEquals("Pen", ((TextView) box.getChildAt(1)).getText().toString());
        View image = box.getChildAt(0);
        assertFalse(drawsPressed(image));

        box.performClick();
        assertTrue(box.isChecked());
        assertEquals(List.of(box, true), changes);
        assertTrue(drawsPressed(image));

        // Setting the state the box already has calls no listener, so the count stays at two.
        box.setChecked(true);
        assertEquals(2, changes.size());
        box.setChecked(false);
        assertEquals(List.of(box, true, box, false), changes);
        assertFalse(drawsPressed(image));
    }

    // DraggableTextView

    @Test
    public void dragMovesTheTextBoundsByTheFingersMove() {
        DraggableTextView textView = new DraggableTextView(context);
        textView.layout(10, 20, 110, 70);
        // getCurrentLayout gives zeros, not the bounds set by layout, until a touch has moved the
        // view.
        assertArrayEquals(new int[] { 0, 0, 0, 0 }, textView.getCurrentLayout());

        // The arguments to obtain are down time, event time, action, x, y and meta state.
        textView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The finger moves from (5, 5) to (12, 9), by 7 and 4, so the bounds 10, 20, 110, 70
        // become 17, 24, 117, 74.
        textView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 12, 9, 0));
        assertArrayEquals(new int[] { 17, 24, 117, 74 }, textView.getCurrentLayout());
    }
}
