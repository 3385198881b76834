/*
 * Starts the app. onCreate reads the theme list from the themes.json asset with Gson and hands the
 * themes and an empty footer view to ThemeListAdapter. It shows them in a RecyclerView built in
 * code, which becomes the whole content view. Every row click starts AdvancePaintActivity,
 * whatever row was tapped.
 */
package com.dalnotro.fillcolor.controller.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnotro.fillcolor.controller.paint.AdvancePaintActivity;
import com.dalnotro.fillcolor.listener.ItemClickListener;
import com.dalnotro.fillcolor.model.bean.ThemeBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The launcher: lists the themes the app ships; tapping one opens the paint screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeBean themeBean;
        try (Reader reader = new InputStreamReader(getAssets().open("themes.json"), "UTF-8")) {
            themeBean = new Gson().fromJson(reader, ThemeBean.class);
        } catch (IOException e) {
            // There is no fallback for a missing or unreadable asset: the IOException is rethrown
            // unchecked, so creating the activity fails.
            throw new IllegalStateException(e);
        }
        // The adapter keeps the footer's parent, so the footer sits in a FrameLayout.
        View footer = new View(this);
        new FrameLayout(this).addView(footer);
        ThemeListAdapter adapter = new ThemeListAdapter(this, themeBean.getThemes(), footer);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The view and position are ignored, so every row opens the same paint screen,
                // with no extras.
                startActivity(new Intent(MainActivity.this, AdvancePaintActivity.class));
            }
        });

        RecyclerView themeList = new RecyclerView(this);
        // A RecyclerView lays out no rows without a layout manager, so one is set before the list
        // is shown.
        themeList.setLayoutManager(new LinearLayoutManager(this));
        themeList.setAdapter(adapter);
        setContentView(themeList);
    }
}
