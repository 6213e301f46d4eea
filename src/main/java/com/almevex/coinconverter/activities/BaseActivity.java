/*
 * Base for the tab activities: it builds activity_base, which holds a content frame and a bottom
 * bar with settings, news and converter tabs, and it places each subclass's layout inside that
 * frame. onCreate applies the saved locale, inflates the base layout through the superclass, and
 * wires the tabs. The overridden setContentView methods then add subclass views to view_stub, so a
 * subclass must call setContentView after super.onCreate. onResume re-applies the locale and
 * highlights the tab that matches the concrete subclass, and leaving through back takes two
 * presses within two seconds.
 */
package com.almevex.coinconverter.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;

import java.util.Objects;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout view_stub; //This is the framelayout to keep your content view
    LinearLayout baseNavigation;
    ImageView settingsIcon;
    TextView settingsText;
    public Intent intent;
    private ImageView bigConverterIcon;
    private View coinButton;
    private RelativeLayout settingsLayout;
    private RelativeLayout newsLayout;
    private RelativeLayout converterLayout;
    /**
     * True only during the two-second window after a first back press.
     */
    private boolean doubleTapped = false;


    /**
     * Maps the concrete subclass to a tab index; any other subclass gets no highlight call.
     */
    private void checkItem() {
        if (this instanceof SettingsActivity) {
            updateNavSelection(0);
        } else if (this instanceof NewsActivity) {
            updateNavSelection(1);
        } else if (this instanceof CoinConverterActivity) {
            updateNavSelection(2);
        }
    }

    public void initBaseNav() {
        settingsLayout = findViewById(R.id.settings_rl);
        newsLayout = findViewById(R.id.news_rl);
        converterLayout = findViewById(R.id.converter_rl);
        // These listeners route to onClick, but onCreate sets new listeners on the same three
        // views right after this call, and each view keeps only its latest listener.
        settingsLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        converterLayout.setOnClickListener(this::onClick);

    }

    /**
     * For 0 and 1 it tints that tab's icon and label with the primary color and sets the big
     * converter icon to its inactive image. For 2 it only re-applies the locale, so the converter
     * tab keeps its layout colors. Only 0, 1 and 2 are passed, from checkItem; any other value
     * would reach the else branch with textView still null. bigConverterIcon must already be
     * found, which onCreate does.
     */
    void updateNavSelection(int id) {
        int selectedColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int simpleColor = ContextCompat.getColor(this, R.color.gray);


        ImageView icon = null;
        TextView textView = null;
        switch (id) {
            case 0:


                icon = findViewById(R.id.settings_iv);
                textView = findViewById(R.id.settings_tv);
                break;
            case 1:
                icon = findViewById(R.id.news_iv);
                textView = findViewById(R.id.news_tv);
                break;
            default:
                icon = findViewById(R.id.converter_iv);
                break;
        }
        if (id == 2) {
            Global.setLocale(this, Global.getLanguage(this));
        } else {


            icon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            textView.setTextColor(selectedColor);
            bigConverterIcon.setImageResource(R.drawable.icon_converter_inactive);
        }


    }

    @Override
    public void onBackPressed() {
        // Presses at 0 s and 1.5 s leave the activity. Presses at 0 s and 2.5 s each show the
        // toast, because the posted reset clears the flag in between.
        if (doubleTapped) {
            super.onBackPressed();
        } else {
            doubleTapped = true;
            Toast.makeText(this, getResources().getString(R.string.click_back_again), Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleTapped = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View v) {
        // Only stores the target Intent in the intent field and sets the recreate flag; it starts
        // nothing, and a tap on the current tab changes nothing.
        int id = v.getId();
        switch (id) {
            case R.id.converter_rl:
                if (!(this instanceof CoinConverterActivity)) {
                    intent = new Intent(this, CoinConverterActivity.class);
                    Global.setIsRecreate(this, true);
                }
                break;

            case R.id.news_rl:
                Log.d("TAG", "sxmeles newsin ");

                if (!(this instanceof NewsActivity)) {
                    intent = new Intent(this, NewsActivity.class);
                    Global.setIsRecreate(this, true);
                }
                break;

            case R.id.settings_rl:
                Log.d("TAG", "sxmeles settingsin !!!!: ");
                if (!(this instanceof SettingsActivity)) {
                    intent = new Intent(this, SettingsActivity.class);
                    Global.setIsRecreate(this, true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The locale is set before super.onCreate and before any layout is inflated, so the base
        // layout's strings resolve in the chosen language.
        Global.setLocale(this, Global.getLanguage(this));
        super.onCreate(savedInstanceState);
        // Calls the superclass method directly because the override below would add to view_stub,
        // which is still null here.
        super.setContentView(R.layout.activity_base); //Base layout that contains your layout and navigation bar.
        intent = getIntent();
        view_stub = findViewById(R.id.view_stub); //Your layout
        initBaseNav();
        baseNavigation = findViewById(R.id.base_navigation);
        coinButton = findViewById(R.id.converter_iv);
        bigConverterIcon = findViewById(R.id.big_converter_icon);
        // Tapping another tab starts its activity and finishes this one, so switching tabs does
        // not pile activities up; tapping the current tab does nothing.
        findViewById(R.id.converter_rl).setOnClickListener(v -> {
            if (!(this instanceof CoinConverterActivity)) {
                startActivity(new Intent(this, CoinConverterActivity.class));
                finish();

            }
        });
        findViewById(R.id.settings_rl).setOnClickListener(v -> {
            if (!(this instanceof SettingsActivity)) {
                startActivity(new Intent(this, SettingsActivity.class));
                finish();

            }
        });
        findViewById(R.id.news_rl).setOnClickListener(v -> {
            if (!(this instanceof NewsActivity)) {
                startActivity(new Intent(this, NewsActivity.class));
                finish();

            }
        });


    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        Global.setLocale(this, Global.getLanguage(this));
        checkItem();

    }


    /**
     * Highlights the settings tab the same way updateNavSelection(0) does, and also keeps the icon
     * and label in fields.
     */
    public void selectedSettings() {
        settingsIcon = findViewById(R.id.settings_iv);
        bigConverterIcon.setImageResource(R.drawable.icon_converter_inactive);
        settingsIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        settingsText = findViewById(R.id.settings_tv);
        settingsText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }


    @Override
    public void setContentView(int layoutResID) {
        // Before onCreate has found view_stub, the layout is dropped silently. Each call adds a
        // child to the frame rather than replacing earlier content.
        if (view_stub != null) {
            LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Objects.requireNonNull(lf);

            // Inflating with attachToRoot false and then adding with MATCH_PARENT params makes the
            // content fill the frame, overriding the root size given in the layout file.
            View view = lf.inflate(layoutResID, view_stub, false);
            view_stub.addView(view, params);

        }

    }

    @Override
    public void setContentView(View view) {
        if (view_stub != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view_stub.addView(view, params);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view_stub != null) {
            // Uses the caller's params as given instead of MATCH_PARENT.
            view_stub.addView(view, params);
        }
    }
}
