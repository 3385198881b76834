/*
 * Shows an untitled dialog with a transparent background, an animated spinner and a message. All
 * showProgress overloads funnel into the five-argument one, which records the new dialog in a
 * static field. The static dismissProgress closes that recorded dialog. BaseDialog calls it
 * whenever one of its dialogs is dismissed with the default handler.
 */
package com.dalnotro.fillcolor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotro.fillcolor.R;

public class ProgressDialog extends Dialog {

    /**
     * Holds only the latest dialog until dismissProgress; dismissProgress reaches only the most
     * recently shown one.
     */
    private static ProgressDialog instance;

    public ProgressDialog(Context context) {
        super(context);
    }

    /**
     * 创建ProgressDialog
     */
    public static ProgressDialog showProgress(Context context, CharSequence title,
            CharSequence message) {
        // Default: the spinner cannot be cancelled with back.
        return showProgress(context, title, message, false);
    }

    public static ProgressDialog showProgress(Context context, CharSequence title,
            CharSequence message, boolean cancelable) {
        // Default: no cancel listener.
        return showProgress(context, title, message, cancelable, null);

    }

    public static ProgressDialog showProgress(Context context, CharSequence title,
            CharSequence message, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        instance = new ProgressDialog(context);
        instance.setCancelable(cancelable);
        // Must run before setContentView, or Dialog rejects the feature request.
        instance.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(context, R.layout.progress_dialog, null);
        instance.setContentView(contentView);
        instance.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        TextView progressText = (TextView) contentView.findViewById(R.id.progress_text);
        progressText.setText(message);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.progress);
        imageView.setBackgroundResource(R.drawable.loadinganimation);
        // The cast needs the background to be an animation-list drawable; start() begins cycling
        // its frames.
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();

        instance.show();
        // The listener only fires when the dialog was made cancelable.
        instance.setOnCancelListener(cancelListener);
        return instance;
    }
    
    /**
     * Closes the latest dialog if it is still showing, and lets go of it.
     */
    public static void dismissProgress() {
        if (instance != null && instance.isShowing())
            instance.dismiss();
        // Cleared even when already hidden, so the static field no longer keeps the dialog and its
        // context reachable.
        instance = null;
    }
}
