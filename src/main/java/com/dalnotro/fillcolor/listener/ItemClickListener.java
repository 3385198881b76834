package com.dalnotro.fillcolor.listener;

import android.view.View;

/**
 * the listener to get a list row click event
 */
public interface ItemClickListener {
    /**
     * view is the clicked row; position is its index in the list.
     */
    void onItemClick(View view, int position);
}
