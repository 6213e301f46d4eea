/*
 * Runs the launch screen: it applies the saved night-mode setting, plays a three-second logo zoom
 * and title fade, and reports device details to the server. Once that report returns, whether it
 * worked or not, it asks for adverts, fiat currencies and coins. The static completion flags,
 * Global.COINS_LIST and Global.ALL_FIATS_LIST are shared state. Every request callback, and the
 * end of the zoom animation, calls finishSplash, which opens CoinConverterActivity only after both
 * list requests have finished and both lists hold data.
 */
package com.almevex.coinconverter.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.LiveData.InternetService;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.api.ApiRequest;
import com.almevex.coinconverter.billing.BillingManager;
import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;
import com.almevex.coinconverter.view_models.AdvertisementViewModel;
import com.almevex.coinconverter.view_models.CoinViewModel;
import com.almevex.coinconverter.view_models.GlobalViewModel;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Supplies its own injector through activityInjector, and gets both injected fields from
 * SplashActivity_MembersInjector.
 */
public class SplashActivity extends AppCompatActivity implements HasActivityInjector {

    @Inject
    DispatchingAndroidInjector<Activity> injector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ProgressBar progressBar;

    /**
     * Set just before CoinConverterActivity starts, so the many calls to finishSplash launch it at
     * most once and a pending error message is not shown.
     */
    private boolean isStartConverterActivity = false;
    /**
     * Static, so both flags outlive the activity; onCreate clears them, so finishSplash waits for
     * this instance's requests. True means the request finished, whether it succeeded or failed.
     */
    public static boolean getManyCoinListFailOrSuccess = false;
    public static boolean getFiatListFailOrSuccess = false;

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night mode is set before super.onCreate so the activity is created with the right
        // theme.
        if (Global.getSharedPrefBoolean(this, "night_mode")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Injection must come before configureViewModels, which reads viewModelFactory.
        AndroidInjection.inject(this);

        showProgressBar();
        animate();
        // The view models go into Global before requestDeviceInfo, because that method and its
        // callbacks read them from there.
        configureViewModels();
        getManyCoinListFailOrSuccess = false;
        getFiatListFailOrSuccess = false;
        requestDeviceInfo(this);

        // A missing count presumably reads as 0, so the first launch stores 1.
        int launch_count = Global.getSharedPrefInt(this, "launch_count");
        Global.setSharedPrefInt(this, "launch_count", launch_count + 1);
    }

    @Override
    protected void onStart() {
        super.onStart();

        billingManager();

        // Both sets are loaded from shared preferences only while the in-memory copy is empty, so
        // a later onStart keeps what is already in memory.
        if (Constants.ALL_READED_NEWS.isEmpty())
            Constants.ALL_READED_NEWS = Global.getReadedNews(this, "all_readed_news_ids");

        if (Constants.ALL_FAVORITE.isEmpty()) {
            Constants.ALL_FAVORITE = Global.getFavoriteNews(this, "all_favorite_news_ids");
        }
    }

    private void animate() {
        TextView textView = findViewById(R.id.app_name);
        float textSize = textView.getPaint().measureText(getString(R.string.app_name));
        // The gradient runs across the measured width of the app name, from the accent colour to
        // the background colour; CLAMP repeats the end colours past those bounds.
        Shader textShader = new LinearGradient(0, 0, textSize,
                textView.getTextSize(), new int[]{ContextCompat.getColor(this, R.color.colorAccent),
                ContextCompat.getColor(this, R.color.background)}, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);

        final ImageView imageView = findViewById(R.id.splash_iv);
        imageView.setVisibility(View.VISIBLE);
        final Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.anim);
        zoomAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        zoomAnimation.setDuration(3000);
        zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the animation is one of the triggers for finishSplash, so the
                // converter opens no sooner than three seconds after launch, even if the data
                // arrives first.
                finishSplash();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.setAnimation(zoomAnimation);

        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setDuration(3000);

        textView.setAnimation(fadeIn);
    }

    private void billingManager() {
        // With a network it starts the subscription check; without one it starts InternetService
        // instead.
        if (Global.isNetworkAvailable(this)) {
            BillingManager billingManager = new BillingManager(this);
            billingManager.sub();
        } else {
            startService(new Intent(this, InternetService.class));
        }
    }

    private void configureErrorMsg() {
        progressBar.setVisibility(View.GONE);
        final TextView tvErrorMsg = findViewById(R.id.error_msg);
        tvErrorMsg.setVisibility(View.VISIBLE);

        // The text depends on whether a network is present: with one the server is reported
        // unreachable, without one the user is asked to check the connection.
        if (Global.isNetworkAvailable(this))
            tvErrorMsg.setText(R.string.no_connection);
        else
            tvErrorMsg.setText(R.string.check_internet);

        final TextView tvRetry = findViewById(R.id.retry);
        tvRetry.setVisibility(View.VISIBLE);
        // Retry recreates the activity, so onCreate clears both flags and requests everything
        // again.
        tvRetry.setOnClickListener(v -> recreate());
    }

    private void configureViewModels() {
        Global.globalViewModel = ViewModelProviders.of(this, viewModelFactory).get(GlobalViewModel.class);
        Global.coinViewModel = ViewModelProviders.of(this, viewModelFactory).get(CoinViewModel.class);
        Global.advertisementViewModel = ViewModelProviders.of(this, viewModelFactory).get(AdvertisementViewModel.class);
    }

    private void getAdvertsList() {
        Global.advertisementViewModel.getAdvertsList(
                new RetrofitResponseListener() {
                    @Override
                    public <T> void onSuccess(List<T> response) {
                        // An empty or failed response leaves the three activities' advert lists as
                        // they were; the adverts never hold up finishSplash.
                        if (response != null && !response.isEmpty()) {
                            CoinConverterActivity.advertsList = (List<Advertisement>) response;
                            NewsActivity.advertsList = (List<Advertisement>) response;
                            SelectedNewsActivity.advertsList = (List<Advertisement>) response;
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    private void getFiatsList() {
        getFiatListFailOrSuccess = false;
        ApiRequest.getFiatsList(this, new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> response) {
                // Failure marks the request as done too, so finishSplash can decide: if
                // ALL_FIATS_LIST is still empty, it shows the error.
                getFiatListFailOrSuccess = true;
                finishSplash();
            }

            @Override
            public void onFailure() {
                getFiatListFailOrSuccess = true;
                finishSplash();
            }
        });
    }

    private void getManyCoins() {
        // The ids come from the coin list saved under "listCoins", one "id" per entry; with
        // nothing saved, only "bitcoin" is asked for.
        List<Map<String, String>> list = Global.getMapList(this, "listCoins");

        final List<String> ids = new ArrayList<>();

        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).get("id"));
            }
        } else if (list.isEmpty()) {
            ids.add("bitcoin");
        }

        getManyCoinListFailOrSuccess = false;
        boolean offlineMode = Global.getSharedPrefBoolean(this, "offline_mode");
        // ids is final because the failure branch reuses it to read the same coins from the local
        // database.
        Global.coinViewModel.getCoinsByIdsFromServer(ids, offlineMode, new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> response) {
                getManyCoinListFailOrSuccess = true;
                setCoinsList((List<Coin>) response);
                finishSplash();
            }

            @Override
            public void onFailure() {
                getManyCoinListFailOrSuccess = true;
                // On failure the same ids are read from the local database, so coins saved earlier
                // can still fill the list.
                List<Coin> coins = Global.coinViewModel.getCoinsByIdsFromDB(ids);
                setCoinsList(coins);
                finishSplash();
            }
        });
    }

    private void requestDeviceInfo(Context context) {
        String fcmToken = Global.getSharedPrefString(context, "deviceToken");
        String uId = Global.getSharedPrefString(context, "uId");

        JSONObject object = null;
        Map<String, Object> map = new HashMap<>();
        // deviceType is sent as 0 alongside the manufacturer and model, the app version, the saved
        // FCM token and the OS release.
        map.put("deviceModel", Build.MANUFACTURER + " " + android.os.Build.MODEL);
        map.put("appVersion", BuildConfig.VERSION_NAME);
        map.put("deviceFCMToken", fcmToken);
        map.put("deviceType", 0);
        map.put("OSVersion", Build.VERSION.RELEASE);
        object = new JSONObject(map);

        JsonParser parser = new JsonParser();
        // The org.json object is turned into text and parsed again because the view model takes a
        // Gson JsonObject.
        JsonObject jsonObject = (JsonObject) parser.parse((object.toString()));

        Global.globalViewModel.requestDeviceInfo(context, uId, jsonObject,
                new RetrofitResponseListener() {

                    @Override
                    public <T> void onSuccess(List<T> response) {
                        // Success and failure start the same three requests, so the splash goes on
                        // even if the device report fails; finishSplash here returns early unless
                        // both flags are already set.
                        getAdvertsList();
                        getFiatsList();
                        getManyCoins();
                        finishSplash();
                    }

                    @Override
                    public void onFailure() {
                        getAdvertsList();
                        getFiatsList();
                        getManyCoins();
                        finishSplash();
                    }
                });
    }

    private void setCoinsList(List<Coin> list) {
        List<Coin> coinsList = Global.COINS_LIST;
        // The shared list is cleared and refilled in place, so code holding Global.COINS_LIST sees
        // the new contents; a null list leaves it empty, and finishSplash then shows the error.
        coinsList.clear();
        if (list != null) coinsList.addAll(list);

        finishSplash();
    }


    private void showProgressBar() {
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        ThreeBounce threeBounce = new ThreeBounce();
        progressBar.setIndeterminateDrawable(threeBounce);
    }

    // Opens the converter once both the coin and fiat requests have completed;
    // if either list is still empty, shows the error message after a delay.
    public void finishSplash() {
        // Example: the coins arrive with three entries but the fiat request fails and
        // ALL_FIATS_LIST stays empty; both flags are true, so the error appears after five
        // seconds.
        if (getManyCoinListFailOrSuccess && getFiatListFailOrSuccess) {
            if (!isStartConverterActivity) {
                if (!Global.COINS_LIST.isEmpty() && !Global.ALL_FIATS_LIST.isEmpty()) {
                    isStartConverterActivity = true;
                    startActivity(new Intent(this, CoinConverterActivity.class));
                    finish();
                } else {
                    // The delayed check looks at isStartConverterActivity again, so an error
                    // message is not shown if the converter opened during the five seconds.
                    runOnUiThread(() -> new Handler().postDelayed(() -> {
                        if (!isStartConverterActivity) configureErrorMsg();
                    }, 5000));
                }
            }
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns the injector that Dagger assigned to the field.
        return injector;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
