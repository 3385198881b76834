/*
 * Wraps one Android Dialog that has a transparent background and no title bar, and refills its
 * content view on every show call. Each show variant sets cancelability, inflates its own layout,
 * fills in texts and button listeners, then calls show(). show() skips displaying while the host
 * activity is finishing. The constructor's default dismiss handler also closes the current
 * ProgressDialog through its static dismissProgress. The context must be an Activity, because
 * show() casts it.
 */
package com.dalnotro.fillcolor.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnotro.fillcolor.R;

public class BaseDialog {
    protected Dialog  dialog;
    protected Context context;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialogPop);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//set dialog background transparent
        // requestWindowFeature must come before setContentView; the show methods set content
        // later, so this order holds.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The default dismiss handler clears any progress spinner still showing when this dialog
        // goes away.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {
                ProgressDialog.dismissProgress();
            }
        });
    }
    
    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
    
    /**
     * Replaces the default handler, so this and every later dismiss of the same dialog no longer
     * calls dismissProgress. If the dialog is not showing, nothing changes, including the
     * listener.
     */
    public void dismissWithListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(listener);
            dialog.dismiss();
        }
    }

    /**
     * 显示带两个按钮的dialog 可以点取消或者确定
     */
    public void showTwoButtonDialog(CharSequence text, String positiveButtonStr,
            String negativeButtonStr, View.OnClickListener confirmClickListener,
            View.OnClickListener cancelClickListener, boolean canCancel) {
        // When canCancel is false, the back key does not close the dialog.
        dialog.setCancelable(canCancel);
        final View contentView = View.inflate(context, R.layout.dialog_two_button, null);
        // Each call swaps in a freshly inflated layout, so one BaseDialog can show different
        // dialog shapes, one at a time.
        dialog.setContentView(contentView);

        TextView content = (TextView) contentView.findViewById(R.id.content);
        Button button1 = (Button) contentView.findViewById(R.id.button1);
        Button button2 = (Button) contentView.findViewById(R.id.button2);

        content.setText(text);
        button1.setText(positiveButtonStr);
        button2.setText(negativeButtonStr);
        // The buttons run only the caller's listeners, so a listener has to call dismiss() itself
        // if the dialog should close.
        button1.setOnClickListener(confirmClickListener);
        button2.setOnClickListener(cancelClickListener);
        show();
    }
    
    /**
     * 显示带一个确定按钮和自定义内容的dialog 点确定关闭
     */
    public void showCustomView(String title, View customContent) {
        // Here the OK button does nothing but close the dialog.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        showCustomContentDialog(title, context.getString(R.string.ok), clickListener, true, customContent);
    }
    
    /**
     * 显示自定义的事件和内容 
     */
    public void showCustomViewWithListener(String title, View customContent, 
            View.OnClickListener clickListener) {
        // Same layout as showCustomView, but the caller's listener replaces the plain dismiss, so
        // it must close the dialog itself.
        showCustomContentDialog(title, context.getString(R.string.ok), clickListener, true, customContent);
    }

    /**
     * 显示带一个按钮的dialog
     */
    public void showOneButtonDialog(String title, CharSequence textMessage, String buttonStr,
            View.OnClickListener confirmClickListener, boolean canCancel) {
        dialog.setCancelable(canCancel);
        final View contentView = View.inflate(context, R.layout.dialog_one_button, null);
        dialog.setContentView(contentView);

        TextView tv_Content = (TextView) contentView.findViewById(R.id.content);
        TextView tv_Title = (TextView) contentView.findViewById(R.id.title);
        
        tv_Title.setVisibility(tv_Title != null ? View.VISIBLE : View.GONE);
        tv_Title.setText(title);
        tv_Content.setText(textMessage);
        Button button1 = (Button) contentView.findViewById(R.id.button1);
        button1.setText(buttonStr);
        button1.setOnClickListener(confirmClickListener);
        show();
    }
    
    /**
     * 显示带一个按钮和自定义内容的dialog
     */
    public void showCustomContentDialog(String title, String buttonStr, View.OnClickListener confirmClickListener, 
            boolean canCancel, View customContent) {
        dialog.setCancelable(canCancel);
        final View contentView = View.inflate(context, R.layout.dialog_blank, null);
        dialog.setContentView(contentView);

        TextView tv_Title = (TextView) contentView.findViewById(R.id.title);
        FrameLayout customContentLayout = (FrameLayout) contentView.findViewById(R.id.customcontent);
        
        tv_Title.setVisibility(tv_Title != null ? View.VISIBLE : View.GONE);
        tv_Title.setText(title);
        // customContent must not already have a parent, because addView throws in that case; the
        // container comes from a layout inflated on this call.
        customContentLayout.addView(customContent);
        
        Button button1 = (Button) contentView.findViewById(R.id.button1);
        button1.setText(buttonStr);
        button1.setOnClickListener(confirmClickListener);
        show();
    }

    /**
     * The cast throws ClassCastException for a non-Activity context; isFinishing keeps a dialog
     * from being attached to an activity that is closing.
     */
    public void show() {
        Activity host = (Activity) context;
        if (!(host.isFinishing())) {
            dialog.show();
        }
    }
}
