/*
 * Base screen that wraps a subclass's layout in a shared frame with a toolbar and a back arrow.
 * onCreate installs the frame and applies the saved language. The two-argument setContentView
 * override then places a subclass's view inside the view_stub container instead of replacing the
 * whole window.
 */
package com.almevex.coinconverter.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;

import java.util.Objects;

public class DefaultActivity extends BaseActivity {
    private FrameLayout view_stub;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through the superclass on purpose, so the frame itself becomes the window
        // content and is not routed into view_stub.
        super.setContentView(R.layout.activity_default);
        Global.setLocale(this, Global.getLanguage(this));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // This throws if no action bar exists; setSupportActionBar just above is expected to
        // supply one from the toolbar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        view_stub = findViewById(R.id.view_stub);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The shared flag is set before navigating back, so code reading
                // Global.isBackPressed sees the toolbar arrow as a back press.
                Global.isBackPressed = true;
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // A view passed in before onCreate has found view_stub is dropped silently.
        if (view_stub != null) view_stub.addView(view, params);
    }
}
