package com.dalnotro.fillcolor.view;

import android.view.View;

/**
 * the listener to get ImageCheckBox_define checked change event
 */
public interface CheckedChangeListener {
    /**
     * view is the box that changed; isChecked is its new state.
     */
    void onCheckedChanged(View view, boolean isChecked);
}
