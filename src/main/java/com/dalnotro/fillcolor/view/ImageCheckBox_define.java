/*
 * A vertical LinearLayout with an image above a text label that works as a checkable box. A click
 * flips the checked flag, tells the listener and refreshes the image. The image's drawable state
 * adds pressed while the box is checked, so a state-list drawable shows it as selected. setChecked
 * and toggle change the same flag.
 */
package com.dalnotro.fillcolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotro.fillcolor.util.DensityUtil;

/**
 * 下方文本 ; 上方图片  , 那张图相当 radioBox 的checkBox左边
 */

public class ImageCheckBox_define extends LinearLayout implements Checkable, View.OnClickListener {

    private boolean                         checked;
    private ImageView                      image;
    private TextView                       text;
    private CheckedChangeListener checkedChangeListener;

    public ImageCheckBox_define(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both children are built with this layout's attrs, so XML attributes set on the layout
        // are also read by the image and the text.
        image = new CheckedImageView(context, attrs);
        image.setPadding(DensityUtil.dip2px(context, 5.0F), DensityUtil.dip2px(context, 3.0F),
                DensityUtil.dip2px(context, 5.0F), DensityUtil.dip2px(context, 3.0F));
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        text = new TextView(context, attrs);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setTextSize(10);
        text.setPadding(0, 0, 0, DensityUtil.dip2px(context, 3.0F));

        setClickable(true);
        setFocusable(true);
        setOrientation(LinearLayout.VERTICAL);

        addView(image);
        addView(text);

        // The layout handles its own clicks; any outside setOnClickListener replaces this and
        // stops the toggling.
        this.setOnClickListener(this);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        // Unlike setChecked, a click always notifies, because the value always changes.
        checked = !checked;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(ImageCheckBox_define.this, checked);
        }
        // Refreshing makes the image rebuild its drawable state, so CheckedImageView picks up the
        // new flag.
        image.refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asking for one extra slot leaves room for mergeDrawableStates to add the pressed state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // a checked box is drawn in the pressed state
        if (checked)
            mergeDrawableStates(drawableState, PRESSED_STATE);
        return drawableState;
    }

    private static final int[] PRESSED_STATE = {
            android.R.attr.state_pressed
    };

    /**
     * An inner, non-static class, so it can read the owning box's checked field.
     */
    public class CheckedImageView extends ImageView {

        public CheckedImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Adds the pressed state while the owning box is checked.
         */
        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

            if (ImageCheckBox_define.this.checked)
                mergeDrawableStates(drawableState, PRESSED_STATE);
            return drawableState;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so setChecked(true) twice notifies the listener
        // only once.
        if (this.checked == checked)
            return;
        this.checked = checked;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(ImageCheckBox_define.this, checked);
        }
        image.refreshDrawableState();
    }

    @Override
    public void toggle() {
        // Goes through setChecked with the opposite value, so the listener is always notified.
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Changes only the label under the image.
     */
    public void setText(int resid) {
        text.setText(resid);
    }

    public void setText(String txt) {
        text.setText(txt);
    }
}
