/*
 * Checks the ButterKnife binding of AdvancePaintActivity. After setup each of the ten fields must
 * hold the view with the matching id, and destroying the activity must set them all to null. Used
 * directly, the binding class must throw IllegalStateException on a second unbind or when a view
 * it needs is missing from the layout.
 */
package com.dalnotro.fillcolor.controller.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnotro.fillcolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdvancePaintActivityTest {

    /**
     * Lists the fields in the same order as the ids array in the first test; the two are compared
     * by index, so they must stay aligned.
     */
    private static Object[] fields(AdvancePaintActivity a) {
        return new Object[] { a.addwords, a.addvoice, a.currentImage, a.share, a.repaint, a.paintview,
                a.addborder, a.border, a.cloudgallery, a.cancel };
    }

    @Test
    public void bindsItsTenViewsWithTheirWordsAndClearsThemWhenDestroyed() {
        ActivityController<AdvancePaintActivity> controller =
                Robolectric.buildActivity(AdvancePaintActivity.class).setup();
        AdvancePaintActivity activity = controller.get();
        int[] ids = { R.id.addwords, R.id.addvoice, R.id.current_image, R.id.share, R.id.repaint,
                R.id.paintview, R.id.addborder, R.id.border, R.id.cloudgallery, R.id.cancel };
        Object[] bound = fields(activity);
        for (int i = 0; i < ids.length; i++)
            assertSame(activity.findViewById(ids[i]), bound[i]);
        // Child 1 of an ImageButton_define is its TextView, which gets android:text from the
        // layout.
        assertEquals("Share", ((TextView) activity.share.getChildAt(1)).getText().toString());
        assertEquals("Cancel", activity.cancel.getText().toString());

        // destroy runs onDestroy, which unbinds.
        controller.destroy();
        for (Object field : fields(activity))
            assertNull(field);
    }

    @Test
    public void aMissingIdThrowsNamingTheFieldAndASecondUnbindThrows() {
        // Inflated with no parent, so the binding sees the bare layout tree.
        View layout = View.inflate(RuntimeEnvironment.getApplication(), R.layout.activity_advance_paint, null);
        AdvancePaintActivity_ViewBinding binding =
                new AdvancePaintActivity_ViewBinding(new AdvancePaintActivity(), layout);
        binding.unbind();
        assertThrows(IllegalStateException.class, binding::unbind);

        // The same layout is reused: with cancel removed from its parent the next binding fails,
        // and its message names the field.
        View cancel = layout.findViewById(R.id.cancel);
        ((ViewGroup) cancel.getParent()).removeView(cancel);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new AdvancePaintActivity_ViewBinding(new AdvancePaintActivity(), layout));
        assertTrue(e.getMessage(), e.getMessage().contains("field 'cancel'"));
    }
}
