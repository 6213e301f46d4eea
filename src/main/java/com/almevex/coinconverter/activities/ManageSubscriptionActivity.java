/*
 * Subscription screen offering monthly and yearly plans, with prices, a status message and a
 * no-internet banner. Stored preferences decide what is shown: price strings label the buttons,
 * the purchase flag and sku choose the highlighted button, and the status flags pick the message.
 * Taps call Global.subscribe only when a network is available. checkSubscription refreshes the
 * status from the server and then calls updateUI, which reapplies the buttons and the message on
 * the UI thread. A BillingManager is created on start while online and ended on destroy.
 */
package com.almevex.coinconverter.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevex.coinconverter.Animation.ResizeAnimation;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.billing.BillingManager;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.List;

public class ManageSubscriptionActivity extends BaseActivity {
    /**
     * Created lazily in onStart only when the network is up, so it can stay null; onDestroy checks
     * for that.
     */
    private BillingManager mBillingManager;
    private Button monthlyBtn;
    private Button yearlyButton;
    private ConstraintLayout noInternetBanner;
    private ResizeAnimation bannerAnimation;
    /**
     * Stays false for the first 3 seconds, until the automatic collapse. After that, the parity of
     * countOfClicks decides whether a banner tap expands or collapses it.
     */
    private boolean canClick;
    private int countOfClicks = 0;


    /**
     * Creates at most one manager per activity. A start while offline skips it, and a later
     * onStart tries again.
     */
    private void billingManager() {
        if (Global.isNetworkAvailable(this)) {
            if (mBillingManager == null) {
                mBillingManager = new BillingManager(this);
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void changeButtonsBackground() {
        Log.d("COIN_CONVERTER", "changeButtonsBackground "+monthlyBtn + " " +yearlyButton);
        Log.d("COIN_CONVERTER", " COIN_CONVERTER_PURCHASE " + Global.getSharedPrefBoolean(this, "coinconverter_purchase"));
        Log.d("COIN_CONVERTER", " PURCHASE_ID " + Global.getSharedPrefString(this, "sku"));
        // Highlighting only happens when a purchase is stored; otherwise the buttons keep their
        // layout backgrounds. An sku other than the two known ids changes nothing.
        if (Global.getSharedPrefBoolean(this, "coinconverter_purchase")) {
            switch (Global.getSharedPrefString(this, "sku")) {
                case "coinconverter_subscription_monthly":
                    if (monthlyBtn != null && yearlyButton != null) {
                        monthlyBtn.setBackground(getResources().getDrawable(R.drawable.green_button_background));
                        yearlyButton.setBackground(getResources().getDrawable(R.drawable.button_background));
                    }
                    break;
                case "coinconverter_subscription_yearly":
                    if (monthlyBtn != null && yearlyButton != null) {
                        monthlyBtn.setBackground(getResources().getDrawable(R.drawable.button_background));
                        yearlyButton.setBackground(getResources().getDrawable(R.drawable.green_button_background));
                    }
                    break;
            }
        }
    }

    private void initViews() {
        monthlyBtn = findViewById(R.id.monthly_btn);
        // The label is the localized period word followed by the stored price; for example, the
        // month string and a stored "2.99" give "Month 2.99".
        String month = String.format("%s %s",getString(R.string.month), Global.getSharedPrefString(this,"price"));
        monthlyBtn.setText(month);
        monthlyBtn.setOnClickListener(v -> {
            if (Global.isNetworkAvailable(this)){
                // Monthly passes 0 and 1 with its sku, and yearly passes 1 and 2. Offline taps
                // only show a toast.
                Global.subscribe(this, 0,1,"coinconverter_subscription_monthly");
            }else{
                Toast.makeText(ManageSubscriptionActivity.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
            }
        });
        yearlyButton = findViewById(R.id.yearly_btn);
        String year = String.format("%s %s",getString(R.string.year), Global.getSharedPrefString(this, "price_yearly"));
        yearlyButton.setText(year);
        yearlyButton.setOnClickListener(v ->{
            if (Global.isNetworkAvailable(this)){
                Global.subscribe(this, 1,2,"coinconverter_subscription_yearly");
            } else{
                Toast.makeText(ManageSubscriptionActivity.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
            }
        });
        String text = Global.getSubMessageString(this);
        ((TextView) findViewById(R.id.text)).setText(text);
        TextView privacyPolicy = findViewById(R.id.privacy_policy);
        // The links are built as HTML anchors from string resources, and LinkMovementMethod makes
        // them open on tap.
        privacyPolicy.setText(Html.fromHtml("<a href=\"" + getString(R.string.privacy_policy_url) + "\">" + getString(R.string.privacy_policy) + "</a> "));
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        TextView termsOfUse = findViewById(R.id.terms_of_use);
        termsOfUse.setText(Html.fromHtml("<a href=\"" + getString(R.string.terms_of_use_url) + "\">" + getString(R.string.terms_of_use) + "</a> "));
        termsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showMessageView() {
        TextView message = findViewById(R.id.message_tv);
        Button update = findViewById(R.id.update_btn);
        // Both views start hidden, so a refresh clears any message left from an earlier status.
        message.setVisibility(View.GONE);
        update.setVisibility(View.GONE);
        // A pro user sees only the pro message. Otherwise the flags are checked in the order
        // cancelled, paused, onHold, grace_period, and the last true one wins; for example,
        // cancelled plus onHold shows the on-hold text. Only grace_period shows the update button.
        if (Global.getSharedPrefBoolean(this, "proUser")) {
            message.setText(getString(R.string.pro_user));
            message.setVisibility(View.VISIBLE);
        } else {
            if (Global.getSharedPrefBoolean(this, "cancelled")) {
                message.setText(getString(R.string.resubscribe));
                message.setVisibility(View.VISIBLE);
            }
            if (Global.getSharedPrefBoolean(this, "paused")) {
                message.setText(getString(R.string.paused));
                message.setVisibility(View.VISIBLE);
            }
            if (Global.getSharedPrefBoolean(this, "onHold")) {
                message.setText(getString(R.string.hold_on));
                message.setVisibility(View.VISIBLE);
            }
            if (Global.getSharedPrefBoolean(this, "grace_period")) {
                message.setText(getString(R.string.payment_problem));
                message.setVisibility(View.VISIBLE);
                update.setVisibility(View.VISIBLE);
                update.setOnClickListener(v -> {
                    try {
                        // Opens the Play Store subscriptions page. If no app can handle the link,
                        // the exception is only printed.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    public void checkSubscription() {
        String userId = Global.getSharedPrefString(this, "uId");
        // On success the returned list is ignored and the UI is rebuilt from the stored
        // preferences. A failure leaves the screen as it is.
        Global.globalViewModel.getSubscription(this, userId, new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> mRetrofitRequest) {
                Log.d("COIN_CONVERTER", "checkSubscription success!");
                updateUI();
            }

            @Override
            public void onFailure() {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_subscription);
        setSupportActionBar(findViewById(R.id.toolbar));
        initViews();
        Global.setActionBarTitle(this, getString(R.string.manage_subs));
        selectedSettings();
        noInternetBanner = findViewById(R.id.internet_connection_check);
        bannerAnimation = new ResizeAnimation(noInternetBanner, this);
        // After 3 seconds the banner collapses by itself and taps start to count. Before that,
        // taps do nothing and are not counted.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerAnimation.collapse();
                canClick = true;
            }
        }, 3000);
        noInternetBanner.setOnClickListener(v -> {
            // The count starts at 0, so the first tap (even) expands the banner, the second (odd)
            // collapses it, and so on.
            if (countOfClicks % 2 == 1 && canClick) {
                bannerAnimation.collapse();
                countOfClicks++;
            } else if(canClick){
                bannerAnimation.expand();
                countOfClicks++;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the billing connection before super.onDestroy, while the manager is still held.
        if (mBillingManager != null) mBillingManager.endConnection();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner visibility is only re-evaluated on resume, not when connectivity changes while
        // the screen is open.
        if (!Global.isNetworkAvailable(this)) {
            findViewById(R.id.internet_connection_check).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.internet_connection_check).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        billingManager();
    }

    /**
     * Both plan buttons must have been found in initViews before either one is toggled.
     */
    public void setButtonsEnable(boolean enable) {
        if (monthlyBtn != null && yearlyButton != null) {
            monthlyBtn.setEnabled(enable);
            yearlyButton.setEnabled(enable);
        }
    }

    public void updateUI() {
        Log.d("COIN_CONVERTER", "update UI");
        // runOnUiThread lets callers on any thread use this. On the UI thread it runs at once, in
        // the order buttons, highlight, then message.
        runOnUiThread(() -> {
                setButtonsEnable(true);
                changeButtonsBackground();
                showMessageView();
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
