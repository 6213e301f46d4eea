/*
 * Settings screen with share, rate, feedback, subscription and language entries, plus dark-mode
 * and offline-mode switches. Clicks on the entries are routed to onClick, since the activity
 * itself is their listener. Toggling dark mode stores the choice and relaunches this screen
 * through the overridden recreate. Turning offline mode on downloads coins and then fiat
 * currencies; turning it off clears local data when a network is available. If a download fails or
 * the network is missing, the switch and its preference are reverted and the user is warned.
 */
package com.almevex.coinconverter.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.api.ApiRequest;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.Calendar;
import java.util.List;

public class SettingsActivity extends BaseActivity {

    /**
     * Counts taps on the version label; it resets to 0 on the fifth tap.
     */
    private int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Global.setActionBarTitle(this, getString(R.string.settings));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The activity passes itself as the click listener, so each of these views is handled by
        // onClick.
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.rate).setOnClickListener(this);
        findViewById(R.id.subscription).setOnClickListener(this);
        findViewById(R.id.language).setOnClickListener(this);
        initDarkModeSwitch();
        initOfflineModeSwitch();
        setCompanyNameAndAppVersion();
    }

    /**
     * Handle back button
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts exactly like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * OnClickListener to handle clicks
     *
     * @param v view we click on
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The share text is filled with both store links from resources.
                String text = String.format(getString(R.string.share_app_text), getResources().getString(R.string.store_url), getResources().getString(R.string.store_url_ios));
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
                break;
            case R.id.rate:
                Uri uri = Uri.parse(getResources().getString(R.string.store_url));
                Intent goToStore = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToStore);
                break;
            case R.id.feedback:
                sendFeedback();
                break;
            case R.id.subscription:
                startActivity(new Intent(this,ManageSubscriptionActivity.class));
                break;
            case R.id.language:
                startActivity(new Intent(this, LanguagesActivity.class));
                break;
        }
    }

    /**
     * Instead of recreating in place, it finishes and starts a new instance with NEW_TASK and
     * CLEAR_TASK, which clears the back stack so screens below are rebuilt under the new theme.
     * Fade animations hide the switch.
     */
    @Override
    public void recreate() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void initDarkModeSwitch() {
        Switch nightModeSwitch = findViewById(R.id.dark_mode_switch);
        nightModeSwitch.setChecked(Global.getSharedPrefBoolean(this, "night_mode"));
        nightModeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Set on every toggle, whichever way the switch moves.
            Global.setSharedPrefBoolean(this, "night_mode_changed", true);
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                Global.setSharedPrefBoolean(this, "night_mode", true);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                Global.setSharedPrefBoolean(this, "night_mode", false);
            }
            recreate();
        });
    }

    @SuppressLint("ShowToast")
    private void initOfflineModeSwitch() {
        Switch offlineModeSwitch = findViewById(R.id.offline_mode_switch);
        // The old listener is removed before setChecked, so syncing the switch to the stored
        // preference does not re-run the toggle logic. This matters because the method is called
        // again to undo a failed toggle.
        offlineModeSwitch.setOnCheckedChangeListener(null);
        offlineModeSwitch.setChecked(Global.getSharedPrefBoolean(this, "offline_mode"));
        offlineModeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            Global.setSharedPrefBoolean(this, "offline_mode", isChecked);
            if (!isChecked) {
                // Local coin and fiat data is cleared only when a network is available to reload
                // it.
                if (Global.isNetworkAvailable(this))
                    clearAllDataFromDatabase();
                else {
                    Global.alertDialog(this, getString(R.string.check_internet));
                    // With no network, offline mode is forced back on and the switch is
                    // re-initialised to show it.
                    Global.setSharedPrefBoolean(this, "offline_mode", true);
                    initOfflineModeSwitch();
                }
            } else
                getCoinsList();
        });
    }

    private void sendFeedback() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Leading blank lines leave room for the user's text above the app and device details.
        String message = "\n\n\n\nApp version: " + BuildConfig.VERSION_NAME + "\nAndroid version: " + Build.VERSION.RELEASE + "\nDevice name: " + manufacturer + " " + model + "\n";
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // A mailto: ACTION_SENDTO limits the chooser to email apps.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.feedback_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from Coin converter!");
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        // If no app can handle the intent, a toast is shown instead of crashing.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send Feedback:"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, getResources().getString(R.string.email_app_exist), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCompanyNameAndAppVersion() {
        TextView version = findViewById(R.id.version_name);
        version.setText(getString(R.string.app_version) + ": " + BuildConfig.VERSION_NAME);
        version.setOnClickListener(v -> {
            clickCount+=1;
            // Every fifth tap shows a toast and restarts the count.
            if (clickCount == 5) {
                clickCount = 0;
                int value = 38 ;
                Toast.makeText(this, String.valueOf(value), Toast.LENGTH_SHORT).show();
            }

        });
        TextView company_name = findViewById(R.id.company_name);
        // The notice always shows the device's current year.
        company_name.setText("Examplesoft © " + Calendar.getInstance().get(Calendar.YEAR));
        company_name.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://examplesoft.example"));
            startActivity(browserIntent);
        });
    }

    private void clearAllDataFromDatabase() {
        Global.coinViewModel.deleteAllCoinsFromDB();
        Global.globalViewModel.deleteAllFiatsFromDB();
        // Coin history is only cleared when CoinDetailsActivity has set its static view model.
        if (CoinDetailsActivity.coinHistoryViewModel != null)
            CoinDetailsActivity.coinHistoryViewModel.deleteCoinHistoryFromDB();
    }

    private void showAlertDialog(){
        // The message depends on the cause: check_internet when no network is available, otherwise
        // no_connection for a server failure.
        if (!Global.isNetworkAvailable(this))
            Global.alertDialog(this,
                    getString(R.string.check_internet));
        else
            Global.alertDialog(this,
                    getString(R.string.no_connection));
        // Undoes the offline toggle, storing it as off and re-syncing the switch.
        Global.setSharedPrefBoolean(this, "offline_mode", false);
        initOfflineModeSwitch();
    }

    private void getCoinsList() {
        // Passes the stored offline_mode flag, which the switch listener has already set to true.
        // On success it chains to the fiat download.
        Global.coinViewModel.getAllCoinsFromServer(this, 0, 500, "", Global.getSharedPrefBoolean(this, "offline_mode"), new RetrofitResponseListener() {
            @Override
            public void onFailure() {
                // The failure handler is posted to the UI thread because it shows a dialog and
                // updates the switch.
                SettingsActivity.this.runOnUiThread(SettingsActivity.this::showAlertDialog);
            }

            @Override
            public <T> void onSuccess(List<T> param) {
                getFiatsList();
            }
        });
    }

    private void getFiatsList() {
        ApiRequest.getFiatsList(this, new RetrofitResponseListener() {
            @Override
            public void onFailure() {
                SettingsActivity.this.runOnUiThread(SettingsActivity.this::showAlertDialog);
            }

            // The fiat download is the end of the chain, so success needs no further action.
            @Override
            public <T> void onSuccess(List<T> param) {
            }
        });
    }
}
