/*
 * Runs MainActivity under Robolectric and checks its theme list. There must be one row per theme
 * from the themes.json asset, then the footer, with an image on the Secret Garden row only.
 * Tapping a row must open the paint screen and reach the adapter's click listener, and setThemes
 * must replace the rows. JUnit makes a new instance for each test, so every test gets its own
 * activity and list through the field initialisers.
 */
package com.dalnotro.fillcolor.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotro.fillcolor.R;
import com.dalnotro.fillcolor.controller.paint.AdvancePaintActivity;
import com.dalnotro.fillcolor.model.bean.ThemeBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * MainActivity sets the RecyclerView as its only content, so it is child 0 of
     * android.R.id.content.
     */
    private final RecyclerView themeList =
            (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

    /**
     * Rows exist only after a measure and layout pass, done here in an exact 480 by 800 box. A
     * child index matches the adapter position only while the list is unscrolled and all rows fit.
     */
    private View layoutRow(int position) {
        themeList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        themeList.layout(0, 0, 480, 800);
        return themeList.getChildAt(position);
    }

    @Test
    public void showsARowPerShippedThemeAndTheSecretGardenImageOnlyOnItsRowThenTheFooter() {
        String[] names = { "Animals", "Flowers", "Mandalas", "Secret Garden" };
        layoutRow(0);
        // Four theme rows plus the footer make five children.
        assertEquals(names.length + 1, themeList.getChildCount());
        // The adapter's footer field is read directly, which works because the test is in the same
        // package.
        assertSame(((ThemeListAdapter) themeList.getAdapter()).footer, themeList.getChildAt(names.length));
        for (int i = 0; i < names.length; i++) {
            View row = themeList.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            ImageView image = row.findViewById(R.id.image);
            // Only index 3, Secret Garden, shows its image and has a drawable; the other rows hide
            // the image and have none.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, image.getVisibility());
            assertEquals(i == 3, image.getDrawable() != null);
        }
    }

    @Test
    public void tappingARowOpensThePaintScreenAndReportsTheRowAndPosition() {
        // This first tap goes through the listener that MainActivity set.
        layoutRow(1).performClick();
        assertEquals(AdvancePaintActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The lambda can capture only effectively final locals, so it records the view and
        // position into array slots.
        final Object[] reported = new Object[2];
        ((ThemeListAdapter) themeList.getAdapter()).setItemClickListener((view, position) -> {
            reported[0] = view;
            reported[1] = position;
        });
        View row = layoutRow(2);
        row.performClick();
        assertSame(row, reported[0]);
        // The position arrives boxed, so it is compared with Integer 2.
        assertEquals(2, reported[1]);
    }

    @Test
    public void setThemesReplacesWhatTheListShows() {
        ThemeListAdapter adapter = (ThemeListAdapter) themeList.getAdapter();
        List<ThemeBean.Theme> themes = new Gson().fromJson("{\"themes\":[{\"n\":\"Oceans\",\"c\":5}]}",
                ThemeBean.class).getThemes();
        adapter.setThemes(themes);
        // setThemes keeps the given list itself, so getThemes returns the same instance.
        assertSame(themes, adapter.getThemes());
        View row = layoutRow(0);
        // One theme plus the footer.
        assertEquals(2, themeList.getChildCount());
        assertEquals("Oceans", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }
}
