/*
 * Checks BaseDialog and ProgressDialog under Robolectric against a plain Activity made fresh for
 * each test. The BaseDialog tests show each kind of dialog, read the texts back by view id and
 * click the buttons. They record each listener call by name in clicks, so the order of calls is
 * checked as well. They also cover dismissing, and showing while the activity is finishing. The
 * ProgressDialog tests cover its static show and dismiss calls, its spinner and its cancel
 * listener.
 */
package com.dalnotro.fillcolor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotro.fillcolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BaseDialog baseDialog = new BaseDialog(activity);
    /**
     * Holds listener calls in order; each test starts with it empty, because JUnit makes a new
     * instance per test.
     */
    private final List<String> clicks = new ArrayList<>();

    /**
     * Makes a listener that adds the given name to clicks each time it runs.
     */
    private View.OnClickListener click(final String name) {
        return v -> clicks.add(name);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // BaseDialog

    @Test
    public void twoButtonDialogShowsTheTextsAndRunsEachButtonsListener() {
        // With false as the last argument the dialog comes out not cancelable; the next test
        // passes true and gets a cancelable one.
        baseDialog.showTwoButtonDialog("Save?", "Yes", "No", click("yes"), click("no"), false);
        Dialog dialog = baseDialog.dialog;
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Save?", text(dialog, R.id.content));
        assertEquals("Yes", text(dialog, R.id.button1));
        assertEquals("No", text(dialog, R.id.button2));
        // Clicking both buttons in turn must run the two listeners once each, in that order.
        dialog.findViewById(R.id.button1).performClick();
        dialog.findViewById(R.id.button2).performClick();
        assertEquals(List.of("yes", "no"), clicks);
    }

    @Test
    public void oneButtonDialogShowsTitleTextAndButton() {
        baseDialog.showOneButtonDialog("Title", "Message", "Got it", click("ok"), true);
        Dialog dialog = baseDialog.dialog;
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("Title", text(dialog, R.id.title));
        assertEquals("Message", text(dialog, R.id.content));
        assertEquals("Got it", text(dialog, R.id.button1));
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(List.of("ok"), clicks);
    }

    @Test
    public void customViewOkClosesTheDialogAndWithListenerRunsTheCallers() {
        View custom = new View(activity);
        // The custom view goes into the customcontent frame as its first child, and the button
        // text defaults to OK.
        baseDialog.showCustomView("Colours", custom);
        Dialog dialog = baseDialog.dialog;
        assertEquals("Colours", text(dialog, R.id.title));
        assertSame(custom, ((FrameLayout) dialog.findViewById(R.id.customcontent)).getChildAt(0));
        assertEquals("OK", text(dialog, R.id.button1));
        // With no caller listener, the OK button closes the dialog.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());

        // Given its own listener, the button runs that listener instead of closing the dialog.
        baseDialog.showCustomViewWithListener("Colours", new View(activity), click("mine"));
        dialog.findViewById(R.id.button1).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("mine"), clicks);
    }

    @Test
    public void dismissClosesTheProgressDialogUnlessAnotherListenerIsGiven() {
        // The progress dialog is shown first, so the test can see which kind of dismiss also
        // closes it.
        ProgressDialog progress = ProgressDialog.showProgress(activity, null, "Loading");
        baseDialog.showOneButtonDialog("Title", "Message", "OK", null, true);
        // dismissWithListener closes only this dialog and runs the given listener, while the
        // progress dialog stays open.
        baseDialog.dismissWithListener(d -> clicks.add("dismissed"));
        // The dismiss listener is delivered through the main looper, so the looper is idled before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(baseDialog.dialog.isShowing());
        assertTrue(progress.isShowing());
        assertEquals(List.of("dismissed"), clicks);

        BaseDialog other = new BaseDialog(activity);
        other.showOneButtonDialog("Title", "Message", "OK", null, true);
        // A plain dismiss, here on another BaseDialog, also closes the progress dialog.
        other.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void showsNothingWhileTheActivityIsFinishing() {
        // After finish, the show call leaves the dialog hidden.
        activity.finish();
        baseDialog.showOneButtonDialog("Title", "Message", "OK", null, true);
        assertFalse(baseDialog.dialog.isShowing());
    }

    // ProgressDialog

    @Test
    public void progressShowsTheMessageWithARunningSpinnerAndIsNotCancelableByDefault() {
        // This shorter form gives a dialog that is not cancelable.
        ProgressDialog progress = ProgressDialog.showProgress(activity, null, "Loading");
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());
        assertEquals("Loading", text(progress, R.id.progress_text));
        ImageView spinner = progress.findViewById(R.id.progress);
        // The spinner is the image's background AnimationDrawable, which is already running once
        // the dialog shows.
        assertTrue(((AnimationDrawable) spinner.getBackground()).isRunning());

        ProgressDialog.dismissProgress();
        assertFalse(progress.isShowing());
        // Calling dismissProgress again with nothing showing must not throw.
        ProgressDialog.dismissProgress();
    }

    @Test
    public void cancelableProgressTellsItsCancelListener() {
        ProgressDialog progress = ProgressDialog.showProgress(activity, null, "Loading", true,
                d -> clicks.add("cancelled"));
        assertTrue(shadowOf(progress).isCancelable());
        // cancel reaches the cancel listener once the main looper is idled.
        progress.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancelled"), clicks);
    }
}
