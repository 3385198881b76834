/*
 * Builds a button from XML attributes: its only constructor creates an ImageView and a TextView
 * from the same attribute set and adds them as children 0 and 1, image above text.
 */
package com.dalnotro.fillcolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotro.fillcolor.util.DensityUtil;

/**
 * 下方文本 ; 上方图片 , a button made like ImageCheckBox_define without the checked state
 */
public class ImageButton_define extends LinearLayout {

    public ImageButton_define(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both children are built from the button's own attrs: android:src reaches the image and
        // android:text the text.
        ImageView image = new ImageView(context, attrs);
        // Adjusting bounds together with FIT_CENTER lets the image keep its aspect ratio inside
        // its box.
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        TextView text = new TextView(context, attrs);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        // 3 dp of bottom padding, converted to pixels for this screen, keeps the label off the
        // bottom edge.
        text.setPadding(0, 0, 0, DensityUtil.dip2px(context, 3.0F));

        // Lets the button itself take clicks and keyboard focus.
        setClickable(true);
        setFocusable(true);
        // Vertical, so the image added first sits above the text.
        setOrientation(LinearLayout.VERTICAL);

        addView(image);
        addView(text);
    }
}
