/*
 * Shows the activity_advance_paint layout and has ButterKnife fill the ten view fields from it.
 * onDestroy releases them again when the activity is destroyed.
 */
package com.dalnotro.fillcolor.controller.paint;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnotro.fillcolor.R;
import com.dalnotro.fillcolor.view.ImageButton_define;

/**
 * The paint screen; its views are bound by AdvancePaintActivity_ViewBinding.
 */
public class AdvancePaintActivity extends Activity {
    /**
     * These fields are not private because the binding class in this package assigns them
     * directly, as ButterKnife needs.
     */
    ImageButton_define addwords;
    Button             addvoice;
    ImageView          currentImage;
    ImageButton_define share;
    ImageButton_define repaint;
    FrameLayout        paintview;
    ImageButton_define addborder;
    ImageView          border;
    ImageButton_define cloudgallery;
    Button             cancel;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_paint);
        // Must follow setContentView, because the views are looked up in that layout; a view
        // missing from it makes binding throw IllegalStateException naming the field.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets every bound field to null; it may run only once, since a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
        super.onDestroy();
    }
}
