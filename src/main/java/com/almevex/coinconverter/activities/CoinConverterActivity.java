/*
 * Converts one base amount, either a coin or a fiat currency depending on converterType, into a
 * user-built list of coin rows and fiat rows. Startup runs onCreate, then runActivity, then
 * updateUI, which restore saved rows from shared preferences, fill them from the cached coin list
 * and build the views; getCoinsByIds later refreshes prices from the server, or from the local
 * database when that call fails. Each recomputation goes through calculatePrices and
 * calculatePriceForAllList, triggered by the quantity field's watcher, the mode toggle and search
 * results. Search results come back through checkListContains and checkFiatListContains, which add
 * rows within free-user caps. For non-paying users an ad chosen from advertsList is shown in a
 * banner with impression and click tracking.
 */
package com.almevex.coinconverter.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Animation.ResizeAnimation;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.adapters.CalculatedCoinAdapter;
import com.almevex.coinconverter.adapters.CalculatedFiatAdapter;
import com.almevex.coinconverter.api.ApiRequest;
import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.database.entity.Fiat;
import com.almevex.coinconverter.fragments.SearchFragment;
import com.almevex.coinconverter.interfaces.AdvertisementLoaded;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;
import com.almevex.coinconverter.textWatcher.NumberTextWatcher;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Serves as its own pull-to-refresh listener and ad callback. Through onClick it also handles
 * clicks on the converter-type toggle, which init registers with this activity as the listener.
 */
public class CoinConverterActivity extends BaseActivity implements HasActivityInjector, SwipeRefreshLayout.OnRefreshListener, AdvertisementLoaded {
    /**
     * Coin rows and fiat rows are shown in these two lists; ButterKnife binds them in onCreate.
     */
    @BindView(R.id.coin_rec_view) @SuppressLint("NonConstantResourceId") RecyclerView coinRecView;
    @BindView(R.id.fiat_rec_view) @SuppressLint("NonConstantResourceId") RecyclerView fiatRecView;

    @BindView(R.id.last_updated) @SuppressLint("NonConstantResourceId") TextView last_updated;
    @BindView(R.id.market_cup_usd) @SuppressLint("NonConstantResourceId") TextView marketCapTv;
    @BindView(R.id.price_USD_BTC) @SuppressLint("NonConstantResourceId") TextView priceTv;
    @BindView(R.id.price_BTC) @SuppressLint("NonConstantResourceId") TextView priceBtcTv;
    @BindView(R.id.thumbnail) @SuppressLint("NonConstantResourceId") ImageView thumbnail;
    /**
     * Container of the ad banner; showAD fills it and hideAD hides it.
     */
    @BindView(R.id.ad_layout) @SuppressLint("NonConstantResourceId") RelativeLayout adLayout;
    @BindView(R.id.description_short) @SuppressLint("NonConstantResourceId") TextView shortDescription;
    @BindView(R.id.cta_button) @SuppressLint("NonConstantResourceId") TextView ctaButton;
    @BindView(R.id.ad_title) @SuppressLint("NonConstantResourceId") TextView adTitle;

    /**
     * Both adapters are created in init, so they are null until then; addFiatList and
     * calculatePriceForAllList check for that before notifying.
     */
    private CalculatedCoinAdapter adapter;
    private CalculatedFiatAdapter fiatAdapter;
    /**
     * Assigned in onCreate before handleNoInternet runs, which needs it for visibility and click
     * handling.
     */
    public ConstraintLayout noInternetBanner;
    /**
     * Static, so the last ad delivered through initAd outlives this instance; onResume shows the
     * banner only when it is non-null.
     */
    public static Advertisement advertisement;
    private ResizeAnimation bannerAnimation;
    /**
     * Non-null only after openSearchFragment has opened search from this screen; the selection
     * handlers and onPause pop the back stack only in that case, and setSelectedFiat resets it to
     * null.
     */
    private  FragmentManager fragmentManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EditText baseCoinQuantityEt;
    /**
     * openSearchFragment does nothing while this is true.
     */
    public boolean searchOpen=false;
    @Inject DispatchingAndroidInjector<Activity> injector;
    /**
     * Base amount typed by the user, parsed in calculatePrices; stays 1 until the field is edited.
     */
    private double quantity = 1;
    /**
     * Full Coin objects from the last fetch, passed to the coin adapter together with the row
     * maps.
     */
    private final List<Coin> coinsList = new ArrayList<>();
    /**
     * One string map per coin row. updateCoinList fills the keys id, symbol, name, value,
     * priceUsd, priceBtc, icon and lastUpdated, and the list is persisted under "listCoins".
     */
    private final List<Map<String, String>> coinsMapList = new ArrayList<>();
    /**
     * One string map per fiat row, with keys symbol, value, price, icon and currency, persisted
     * under "listFiats".
     */
    private final List<Map<String, String>> listFiats = new ArrayList<>();
    /**
     * USD price of bitcoin, taken from the bitcoin entry in updateCoinList and used for the base
     * fiat's BTC price.
     */
    private double btcPriceUsd = 1;
    /**
     * Ids that getCoinsByIds asks prices for: every coin row, the base coin and always "bitcoin".
     */
    public List<String> usedCoinsIds = new ArrayList<>();
    /**
     * Id of the base coin; runActivity sets it to "bitcoin" when no base coin is saved.
     */
    private String itemId;
    /**
     * Static base coin and base fiat. item drives coin mode and fiat drives fiat mode; both are
     * also saved through Global so they survive restarts.
     */
    private static Coin item;
    private static Fiat fiat;
    public static List<Advertisement> advertsList = new ArrayList<>();
    /**
     * Either "coin_converter_to_fiat" or "fiat_converter_to_coin". Static, so the chosen mode
     * survives recreation of the activity.
     */
    private static String converterType = "coin_converter_to_fiat";
    /**
     * init runs again on every mode toggle; this counter keeps the quantity watcher from being
     * attached more than once.
     */
    private int quantityWatchersAdded = 0;
    /**
     * Its parity picks what a banner tap does: an even count expands the banner, an odd count
     * collapses it.
     */
    private int countOfClicks = 0;
    /**
     * Tracking flag of the ad picked in getAD, copied onto the delivered ad in initAd.
     */
    private static boolean isTrack;
    /**
     * Becomes true 3000 ms after handleNoInternet; until then taps on the banner are ignored.
     */
    private boolean canClick =false;
    /**
     * The fiat that addFiatList turns into a row; callers must set it before calling addFiatList.
     */
    private Fiat selectedFiat;

    /**
     * Wrapped by NumberTextWatcher in init. Only onTextChanged does work: it recomputes every row
     * for the new text.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field resets the hint and computes with 1. An empty box therefore shows
            // the same values as quantity 1 instead of zeros.
            if(s.length() != 0) {
                calculatePrices(s.toString());
            } else {
                baseCoinQuantityEt.setHint("1");
                calculatePrices("1");
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * "coin_add" appends a row, subject to the caps. "coin_info" replaces the base coin: the old
     * base id leaves usedCoinsIds unless it is bitcoin, which is always kept for btcPriceUsd, or
     * one of the coin rows. itemId must be non-null here, which runActivity ensures.
     */
    private void addCoin(String id, String searchType) {
        // Any other searchType matches no case and changes nothing.
        switch (searchType) {
            case "coin_add":
                setSelectedItem(id);
                break;

            case "coin_info":
                boolean isRow = false;
                // The base coin's id is kept when it is also a row. For example, if ethereum is
                // both the base coin and a row, its id stays in usedCoinsIds so the row keeps
                // getting prices.
                for (Map<String, String> row : coinsMapList) {
                    if (itemId.equals(row.get("id"))) isRow = true;
                }
                if(!itemId.equals("bitcoin") && !isRow) {
                    usedCoinsIds.remove(itemId);
                }
                itemId = id;
                // Null when runActivity calls this at startup, since no search has been opened
                // yet. In that case there is nothing to pop.
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                if(!usedCoinsIds.contains(itemId)) {
                    usedCoinsIds.add(itemId);
                }
                break;
        }
    }

    /**
     * The new row holds only its id. updateCoinList adds the rest after the next fetch, and until
     * then calculatePriceForAllList skips the row because it has no symbol.
     */
    private void addCoinsList(String id) {
        Map<String, String> mapElement = new HashMap<>();
        mapElement.put("id", id);
        coinsMapList.add(mapElement);
        if(!usedCoinsIds.contains(id)) {
            usedCoinsIds.add(id);
        }
    }

    /**
     * Example in coin mode: base coin priceUsd 30000, quantity 2 and a selectedFiat price of 0.9
     * give 54000. In fiat mode, 100 of a base fiat priced 0.9 gives 100 / 0.9 = 111.11 in USD,
     * which is then multiplied by the target's price. A missing base coin or base fiat counts as
     * price 1.
     */
    private void addFiatList() {
        double value;
        if (converterType.equals("coin_converter_to_fiat")) {
            double price = 1;
            if (item != null) {
                price = item.getPriceUsd();
            }
            value = price * quantity * selectedFiat.getPrice();
        } else {
            double currencyPrice = 1;

            if (fiat != null) {
                currencyPrice = fiat.getPrice();
            }
            value = quantity / currencyPrice * selectedFiat.getPrice();
        }
        Map<String, String> mapElement = new HashMap<>();
        // Without this, the row's symbol and value text would carry the word "null", since Java
        // string concatenation turns a null into that text.
        if (selectedFiat.getSymbol() == null) {
            selectedFiat.setSymbol("");
        }
        mapElement.put("symbol", selectedFiat.getSymbol());
        mapElement.put("value", Global.formatDouble(value, " " + selectedFiat.getSymbol() ));
        mapElement.put("price", String.valueOf(selectedFiat.getPrice()));
        mapElement.put("icon", String.valueOf(selectedFiat.getFlag()));
        mapElement.put("currency", selectedFiat.getCurrency());
        listFiats.add(mapElement);
        // The row list is persisted on every addition, so it is restored on the next launch.
        Global.setMapList(this, listFiats, "listFiats");
        if(fiatAdapter != null) {
            fiatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Plays the blink animation on the main layout, linear and 200 ms long.
     */
    private void animate() {
        View layout = findViewById(R.id.layout);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(200);
        layout.setAnimation(animation);
    }

    /**
     * Coin mode, coin rows: quantity times the base coin's priceBtc divided by the row's priceBtc;
     * for example 2 × 0.05 / 0.01 = 10. Fiat mode: quantity / (base fiat price × row priceUsd);
     * for example 100 / (0.9 × 50) = 2.22. A row lacking the needed price key gets 1, and a row
     * without a symbol is left unchanged.
     */
    private void calculatePriceForAllList() {
        if(adapter != null) {
            for(int i = 0; i < coinsMapList.size(); i++) {
                double value;
                if (converterType.equals("coin_converter_to_fiat")) {
                    String coinPrice = coinsMapList.get(i).get("priceBtc");
                    value = 1;
                    if(coinPrice != null) {
                        value = quantity * item.getPriceBtc() / Double.parseDouble(coinPrice);
                    }
                } else {
                    String coinPrice = coinsMapList.get(i).get("priceUsd");
                    value = 1;
                    if(coinPrice != null) {
                        double currencyPrice = 1;

                        if(fiat != null) {
                            currencyPrice = fiat.getPrice();
                        }
                        value = quantity / (currencyPrice * Double.parseDouble(coinPrice));
                    }
                }
                String symbol = coinsMapList.get(i).get("symbol");
                if(symbol != null) {
                    coinsMapList.get(i).put("value", Global.formatDouble(value, " ").concat(symbol));
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Every fiat row must hold "price" and "symbol", since requireNonNull throws otherwise.
        // Coin mode multiplies quantity, the base coin's priceUsd and the row price; fiat mode
        // divides quantity by the base fiat price before multiplying.
        if(fiatAdapter != null) {
            for (int i = 0; i < listFiats.size(); i++) {
                double currencyPrice;
                double value;

                if (converterType.equals("coin_converter_to_fiat")) {
                    currencyPrice = item.getPriceUsd();
                    value = quantity * currencyPrice * Double.parseDouble(Objects.requireNonNull(listFiats.get(i).get("price")));
                } else {
                    currencyPrice = 1;

                    if(fiat != null) {
                        currencyPrice = fiat.getPrice();
                    }
                    value = quantity / currencyPrice * Double.parseDouble(Objects.requireNonNull(listFiats.get(i).get("price")));
                }

                listFiats.get(i).put("value", Global.formatDouble(value, " ").concat(Objects.requireNonNull(listFiats.get(i).get("symbol"))));
                fiatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * In fiat mode the base-fiat header is refreshed first. fiatConverterToCoin itself also
     * recomputes the lists when a base fiat is set.
     */
    @SuppressLint("SetTextI18n")
    private void calculatePrices(String price) {
        quantity = Global.parseDouble(price);

        if (converterType.equals("fiat_converter_to_coin")) {
            fiatConverterToCoin();
        }

        calculatePriceForAllList();
    }

    /**
     * Works in two stages. First prompt: at least 15 launches, or the first-launch time plus the
     * shorter millisecond offset has passed; first_rate_state is then set. Later prompts depend
     * only on the longer offset. "Later" resets the first-launch time to now and "now" sets
     * never_show_again.
     */
    private void checkRateDialog()
    {
        if(Global.getSharedPrefBoolean(this, "never_show_again")) return;

        int launch_count = Global.getSharedPrefInt(this, "launch_count");
        long date_firstLaunch = Global.loadFirstLaunch(this);

        // Zero means no first-launch time is stored yet, so the current time becomes the start of
        // the wait.
        if(date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            Global.saveFirstLaunch(this, date_firstLaunch);
        }

        if(!Global.getSharedPrefBoolean(this, "first_rate_state"))
        {
            if (launch_count >= 15 || (System.currentTimeMillis() >= date_firstLaunch + 1296000000L))
            {
                Global.setSharedPrefBoolean(this, "first_rate_state", true);
                showRateDialog();
            }
        }
        else
        {
            if (System.currentTimeMillis() >= date_firstLaunch + 7889400000L)
            {
                showRateDialog();
            }
        }
    }

    /**
     * Fills the base-fiat header with the currency code and flag. When no base fiat is set, the
     * label falls back to the USD string.
     */
    private void fiatConverterToCoin() {
        TextView rateCurrencyTv = findViewById(R.id.rate_currency);
        ImageView flagIv = findViewById(R.id.flag_iv);

        TextView baseTypeTv = findViewById(R.id.base_type);
        if (fiat != null) {
            baseTypeTv.setText(fiat.getCurrency());

            rateCurrencyTv.setText(fiat.getCurrency());

            String icon = fiat.getFlag();

            // A flag value without "http" counts as a file name and gets the server base URL and
            // fiat image path in front of it.
            if(icon != null && !icon.contains("http")){
                icon = BuildConfig.BASE_URL + Constants.FIAT_IMAGE_PATH + icon;
            }
            if (icon != null && Global.isValidContextForGlide(this)) {
                Glide.with(this).load(icon).placeholder(R.drawable.ic_empty_gray).into(flagIv);
            }

            String priceUsd = "$ 0";
            String priceBtc = "฿ 0";

            if (fiat.getPrice() != 0){
                priceUsd = "$ " + Global.formatDouble((1 / fiat.getPrice()),"");
            }

            if(btcPriceUsd != 0) {
                priceBtc = "฿ " + Global.formatDouble(1 / (fiat.getPrice() * btcPriceUsd), "");
            }

            priceUsd.concat(" | ").concat(priceBtc);

            calculatePriceForAllList();
        } else {
            baseTypeTv.setText(getString(R.string.usd));
        }
    }

    /**
     * Takes the first ad in zone "ConverterMain_1" that is native or comes from the named
     * provider; other ads in that zone are passed over. The ad's tracking flag is saved before the
     * request, and the result comes back through initAd.
     */
    private void getAD() {
        for(Advertisement advertisement : advertsList) {
            if(advertisement.getZone_name() != null && advertisement.getZone_name().equalsIgnoreCase("ConverterMain_1")) {
                if (advertisement.is_native())
                {
                    isTrack = advertisement.isTrack();
                    getNativeAD(advertisement.getProvider_id(), advertisement.getZone_id());
                    break;
                }
                else
                {
                    if(advertisement.getProvider_name() != null &&
                            advertisement.getProvider_name().equalsIgnoreCase("coinzilla")) {
                        isTrack = advertisement.isTrack();
                        getCoinzillaAD(advertisement);
                        break;
                    }
                }
            }

        }
    }

    private void getNativeAD(String provider_id, String zone_id) {
        Global.advertisementViewModel.getNativeAD(provider_id, zone_id, this);
    }

    private void getCoinzillaAD(Advertisement advertisement) {
        Global.advertisementViewModel.getAD(advertisement, this);
    }

    /**
     * Reports "imp" or "click" for the static advertisement, which must be non-null here.
     */
    private void updateAddsState(String method) {
        Global.advertisementViewModel.updateADState(method, advertisement.getProvider_id(), advertisement.getZone_id());
    }

    /**
     * The offline_mode preference is passed on to the fetch. On success the coin rows are updated
     * before the fiat list is requested, because fiat values read the refreshed base coin.
     */
    private void getCoinsByIds() {
        mSwipeRefreshLayout.setRefreshing(true);
        Global.coinViewModel.getCoinsByIdsFromServer(usedCoinsIds, Global.getSharedPrefBoolean(this, "offline_mode"), new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> response) {
                if (response == null) return;
                // The views are changed only inside runOnUiThread, which moves the work onto the
                // main thread whatever thread the callback ran on.
                runOnUiThread(() -> {
                    updateCoinList((List<Coin>) response);
                    getFiatsList();
                    mSwipeRefreshLayout.setRefreshing(false);
                });
            }

            @Override
            public void onFailure() {
                // If the server call fails, coin data comes from the local database; when that is
                // also empty, the app goes back to the splash screen.
                List<Coin> coinsListResponse = Global.coinViewModel.getCoinsByIdsFromDB(usedCoinsIds);
                if (coinsListResponse == null || coinsListResponse.isEmpty()) {
                    Global.goToSplashActivity(CoinConverterActivity.this);
                } else {
                    runOnUiThread(()-> {
                        updateCoinList(coinsListResponse);
                        getFiatsList();
                        mSwipeRefreshLayout.setRefreshing(false);
                    });
                }
            }
        });
    }

    /**
     * The response body isn't read here. On success updateFiatList rebuilds the rows from
     * Global.ALL_FIATS_LIST, and on failure the rows stay as they are.
     */
    private void getFiatsList() {
        ApiRequest.getFiatsList(this, new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> response) {
                runOnUiThread(()-> updateFiatList());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Returns null only when the global list is empty, which updateUI treats as fatal. An unknown
     * code returns the first fiat in the list, so asking for "XYZ" gives the list's first entry.
     */
    private Fiat getFiatByCurrency(String currency) {
        List<Fiat> fiatList = Global.ALL_FIATS_LIST;
        if (fiatList.isEmpty()) {
            return null;
        }
        for (Fiat fiat : fiatList) {
            if (fiat.getCurrency().equals(currency)) {
                return fiat;
            }
        }
        return Global.ALL_FIATS_LIST.get(0);
    }

    /**
     * Runs at setup and again on each mode toggle. Each run makes new adapters over the same
     * backing lists and shows the header that fits the current mode.
     */
    private void init() {
        // The converter icon spins -360° around its own centre every 3000 ms, without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimation.getFillAfter();

        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.converter_iv).setAnimation(rotateAnimation);

        ImageView addCoinIv = findViewById(R.id.add_coin);
        addCoinIv.setOnClickListener(v -> openSearchFragment("coin_add"));

        ImageView addFiatIv = findViewById(R.id.add_fiat);
        addFiatIv.setOnClickListener(v-> openSearchFragment("fiat_add"));

        adapter = new CalculatedCoinAdapter(coinsMapList, coinsList);
        fiatAdapter = new CalculatedFiatAdapter(listFiats);

        fiatRecView.setAdapter(fiatAdapter);
        fiatRecView.setLayoutManager(new LinearLayoutManager(this));

        coinRecView.setAdapter(adapter);
        coinRecView.setLayoutManager(new LinearLayoutManager(this));

        baseCoinQuantityEt = findViewById(R.id.base_quantity);
        baseCoinQuantityEt.setHint(Global.formatDouble(quantity, ""));

        if (quantityWatchersAdded == 0) {
            baseCoinQuantityEt.addTextChangedListener(new NumberTextWatcher(baseCoinQuantityEt, textWatcher));
            quantityWatchersAdded += 1;
        }
        // In coin mode showItemInfo ends with calculatePrices. In fiat mode the recompute is
        // called directly, since the coin header is hidden.
        if (converterType.equals("coin_converter_to_fiat")){
            findViewById(R.id.coin_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.fiat_layout).setVisibility(View.GONE);
            setConstraints(R.id.coin_layout);
            showItemInfo();
        } else {
            findViewById(R.id.coin_layout).setVisibility(View.GONE);
            findViewById(R.id.fiat_layout).setVisibility(View.VISIBLE);
            setConstraints(R.id.fiat_layout);
            ((TextView) findViewById(R.id.first_converter_tv)).setText(R.string.fiat);
            ((TextView) findViewById(R.id.second_converter_tv)).setText(R.string.coin);
            findViewById(R.id.fiat_layout).setOnClickListener(v -> openSearchFragment("fiat"));
            calculatePrices(String.valueOf(quantity));
        }

        animate();
        // Routes taps on the mode toggle to onClick.
        findViewById(R.id.converter_type_layout).setOnClickListener(this);
    }

    /**
     * Opens search only when searchOpen is false and the device is online or offline_mode is on.
     * Otherwise the no-internet banner stays open. Setting fragmentManager marks search as opened
     * from here; the selection and pause handlers check that field.
     */
    private void openSearchFragment(String type) {
        if(!searchOpen) {
            if (Global.isNetworkAvailable(this)) {
                findViewById(R.id.internet_connection_check).setVisibility(View.GONE);
                fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The transaction goes on the back stack, so onBackPressed, popBackStack and
                // onPause can close search again.
                fragmentTransaction.setCustomAnimations(R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom);
                fragmentTransaction.replace(R.id.fragment_container, SearchFragment.newInstance(type));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                Global.hideKeyboard(this);
                if (advertisement != null) {
                    hideAD();
                }
            } else {
                // Offline, search still opens when offline_mode is on, and the banner collapses
                // after its delay. Otherwise handleNoInternet(true) keeps the banner open and
                // search stays closed.
                findViewById(R.id.internet_connection_check).setVisibility(View.VISIBLE);
                if(Global.getSharedPrefBoolean(this, "offline_mode")) {
                    handleNoInternet(false);
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom);
                    fragmentTransaction.replace(R.id.fragment_container, SearchFragment.newInstance(type));
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    Global.hideKeyboard(this);
                    if (advertisement != null) {
                        hideAD();
                    }
                } else {
                    handleNoInternet(true);
                }
            }
        }
    }

    /**
     * The impression URL is called only if the ad has one. The "imp" state is reported only for
     * tracked ads.
     */
    private void requestImpression(Advertisement currentAd) {
        String imp_url = currentAd.getImpressionUrl();
        if(imp_url != null) {
            Global.advertisementViewModel.requestImpression(imp_url);
        }
        if(currentAd.isTrack()) {
            updateAddsState("imp");
        }
    }

    /**
     * The base coin comes from saved preferences, with bitcoin when none is saved. addCoin adds
     * its id to usedCoinsIds before updateUI reads the saved rows and builds the screen.
     */
    private void runActivity() {
        item = Global.getCoinItem(this);

        if(item == null) {
            itemId = "bitcoin";
        } else {
            itemId = item.getCoinId();
        }
        addCoin(itemId, "coin_info");
        updateFiatList();
        updateUI();
    }

    /**
     * Anchors the calc panel's top to the bottom of the header that is visible.
     */
    private void setConstraints(int id) {
        LinearLayout calc = findViewById(R.id.calc);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) calc.getLayoutParams();
        layoutParams.topToBottom = id;
        calc.setLayoutParams(layoutParams);
    }

    /**
     * Anchors the bottom of the refresh layout to the top of the view with id newId, so it makes
     * room for the banner.
     */
    private void setConstraintsOnNoInternet() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSwipeRefreshLayout.getLayoutParams();
        layoutParams.bottomToTop = R.id.newId;
        mSwipeRefreshLayout.setLayoutParams(layoutParams);
    }

    /**
     * Acts only when search was opened from this screen. Example with maxFiatsCount 3: a free user
     * with 3 rows gets the subscribe dialog; a paying user with 3 rows gets the max-count toast;
     * anyone with fewer rows gets the new row.
     */
    private void setSelectedFiat(Fiat selectedFiat) {
        if (fragmentManager != null) {
            int maxNotProUsersCount = Global.getSharedPrefInt(this, "maxFiatsCount");
            if(!Global.getSharedPrefBoolean(this, "coinconverter_purchase") && !Global.getSharedPrefBoolean(this, "proUser") && listFiats.size() >= maxNotProUsersCount) {
                Global.showSubscribeDialog(this);
            } else {
                if (listFiats.size() < maxNotProUsersCount) {
                    this.selectedFiat = selectedFiat;
                    addFiatList();
                } else {
                    Toast.makeText(this, R.string.max_count_reached, Toast.LENGTH_SHORT).show();
                }
            }
            // Cleared before going back, so a later onPause doesn't pop the back stack a second
            // time.
            fragmentManager = null;
            onBackPressed();
        }
    }

    /**
     * Same caps as setSelectedFiat, but using maxCoinsCount and coinsMapList. Search is closed
     * whatever the outcome.
     */
    private void setSelectedItem(String selectedItemId) {
        int maxNotProUsersCount = Global.getSharedPrefInt(this, "maxCoinsCount");
        if(!Global.getSharedPrefBoolean(this, "coinconverter_purchase") && !Global.getSharedPrefBoolean(this, "proUser") && coinsMapList.size() >= maxNotProUsersCount) {
            Global.showSubscribeDialog(this);
        } else {
            if (coinsMapList.size() < maxNotProUsersCount) {
                addCoinsList(selectedItemId);
            } else {
                Toast.makeText(this, R.string.max_count_reached, Toast.LENGTH_SHORT).show();
            }
        }

        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Does nothing without a base coin. NaN prices are found by comparing their string form and
     * shown as zero.
     */
    private void showItemInfo() {
        if(item == null) return;

        TextView baseTypeTv = findViewById(R.id.base_type);

        if(String.valueOf(item.getMarketCapUsd()).equals("NaN")) {
            marketCapTv.setText("$ 0");
        } else {
            marketCapTv.setText("$ ".concat(Global.formatDouble(item.getMarketCapUsd(), "")));
        }
        String priceUsd = "$ 0";
        if(!String.valueOf(item.getPriceUsd()).equals("NaN")) {
            priceUsd = "$ ".concat(Global.formatDouble(item.getPriceUsd(), ""));
        }
        String priceBtc = "฿ 0";
        if(!String.valueOf(item.getPriceBtc()).equals("NaN")) {
            priceBtc = "฿ ".concat(Global.formatDouble(item.getPriceBtc(), ""));
        }
        priceTv.setText(priceUsd);
        priceBtcTv.setText(priceBtc);
        if (item.getLastUpdated() == 0) {
            last_updated.setText("-");
        } else {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // lastUpdated holds seconds, so it is multiplied by 1000 to get the milliseconds
            // Calendar expects. The fixed US locale keeps the digits the same on every device.
            calendar.setTimeInMillis((long) (item.getLastUpdated() * 1000));
            java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.US);
            last_updated.setText(dateFormat.format(calendar.getTime()));
        }
        baseTypeTv.setText(item.getSymbol());

        // Tapping the coin header opens the details screen for the base coin.
        findViewById(R.id.coin_layout).setOnClickListener(v->{
            Intent intent = new Intent(CoinConverterActivity.this, CoinDetailsActivity.class);
            intent.putExtra("item", item);
            startActivity(intent);
        });

        RelativeLayout infoLayout = findViewById(R.id.info_layout);
        infoLayout.setVisibility(View.VISIBLE);

        // Tapping the info area opens search in "coin_info" mode, which replaces the base coin.
        infoLayout.setOnClickListener(v-> openSearchFragment("coin_info"));

        ImageView iconView = findViewById(R.id.icon_view);
        TextView coinNameTv = findViewById(R.id.coin_name);
        TextView coinSymbolTv = findViewById(R.id.coin_symbol);

        String icon = item.getIcon();

        if(icon != null && !icon.contains("http")){
            icon = BuildConfig.BASE_URL + Constants.COIN_IMAGE_PATH + icon;
        }
        if (icon != null && Global.isValidContextForGlide(this)) {
            Glide.with(this).load(icon).placeholder(R.drawable.ic_empty_gray).into(iconView);
        }

        coinNameTv.setText(item.getName());
        coinSymbolTv.setText(item.getSymbol());

        // Runs last so the row values match the refreshed base coin.
        calculatePrices(String.valueOf(quantity));
    }

    /**
     * Showing the dialog resets launch_count to 0. The window stays non-focusable while it is
     * shown so the activity's system UI visibility can be copied onto it; focus is allowed again
     * after that.
     */
    private void showRateDialog()
    {
        Global.setSharedPrefInt(this, "launch_count", 0);
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rate_app);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView laterTv = dialog.findViewById(R.id.later);
        TextView nowTv = dialog.findViewById(R.id.now);

        laterTv.setOnClickListener(v -> {
            // Moving the first-launch time to now restarts the wait before the next prompt.
            Global.saveFirstLaunch(CoinConverterActivity.this, System.currentTimeMillis());
            dialog.dismiss();
        });

        nowTv.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.store_url))));

            Global.setSharedPrefBoolean(CoinConverterActivity.this, "never_show_again", true);
            dialog.dismiss();
        });

        if (!isFinishing())
        {
            dialog.show();
        }
        dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Builds the screen and hides the keyboard on any touch. The touch listener returns false so
     * child views still get the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setUpScreen() {
        init();

        findViewById(R.id.layout).setOnTouchListener((view, motionEvent) -> {
            Global.hideKeyboard(CoinConverterActivity.this);
            return false;
        });
    }

    /**
     * Two passes are needed. The first sets btcPriceUsd and the base coin, which is also saved.
     * The second fills each matching row, so row values always use the refreshed base coin.
     */
    private void updateCoinList(List<Coin> response) {
        if (response == null) return;

        coinsList.clear();
        coinsList.addAll(response);

        for(int i = 0; i < response.size(); i++) {
            if (response.get(i).getCoinId().equals("bitcoin")) {
                btcPriceUsd = response.get(i).getPriceUsd();
            }
            if(response.get(i).getCoinId().equals(itemId)) {
                item = response.get(i);
                Global.setCoinItem(this, item);
            }
        }

        for(int i = 0; i < response.size(); i++) {
            for(int k = 0; k < coinsMapList.size(); k++) {
                if(response.get(i).getCoinId().equals(coinsMapList.get(k).get("id"))) {
                    Coin coin = response.get(i);

                    double currencyPrice = 1;

                    if(converterType.equals("coin_converter_to_fiat")) {
                        currencyPrice = item.getPriceUsd();
                    } else {
                        if (fiat != null) {
                            currencyPrice = fiat.getPrice();
                        }
                    }
                    // Example in coin mode: quantity 1, base priceUsd 30000 and row priceUsd 2000
                    // give 15. The showItemInfo call at the end recomputes these values anyway.
                    double value = quantity * currencyPrice / coin.getPriceUsd();
                    Map<String, String> map = coinsMapList.get(k);
                    map.put("symbol", coin.getSymbol());
                    map.put("name", coin.getName());
                    map.put("value", Global.formatDouble(value, coin.getSymbol()));
                    map.put("priceUsd", String.valueOf(coin.getPriceUsd()));
                    map.put("priceBtc", String.valueOf(coin.getPriceBtc()));
                    map.put("icon", String.valueOf(coin.getIcon()));
                    map.put("id", coin.getCoinId());
                    map.put("lastUpdated", String.valueOf(coin.getLastUpdated()));

                }
            }
        }
        // The rows are persisted with their refreshed prices, which lets updateUI restore them on
        // the next launch.
        Global.setMapList(this, coinsMapList, "listCoins");
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showItemInfo();
    }

    // Takes each saved fiat from the front and re-adds it at the end with current data; a fiat
    // missing from the current list goes to the end as it is
    private void updateFiatList() {
        for(int i = 0; i < listFiats.size(); i++) {
            // Example: [EUR, XYZ] with XYZ missing from the current list. In the first round EUR
            // is rebuilt at the end, giving [XYZ, EUR]. In the second round XYZ is rotated, giving
            // [EUR, XYZ], so the order is kept.
            Map<String, String> row = listFiats.get(0);
            for(Fiat fiat : Global.ALL_FIATS_LIST) {
                if(row.get("currency").equals(fiat.getCurrency())) {
                    listFiats.remove(0);
                    selectedFiat = fiat;
                    addFiatList();
                    break;
                }
            }
            // Same instance at the front means no match was found, so the row moves to the end
            // unchanged.
            if (listFiats.get(0) == row) listFiats.add(listFiats.remove(0));
        }
    }

    /**
     * The saved base fiat is looked up again in the current list to get its latest price, with USD
     * when nothing is saved. When no fiat can be found, the app returns to the splash screen.
     */
    private void updateUI() {
        findViewById(R.id.layout).setVisibility(View.VISIBLE);
        fiat = Global.getFiatItem(this);

        if(fiat == null) {
            fiat = getFiatByCurrency("USD");
        } else {
            fiat = getFiatByCurrency(fiat.getCurrency());
        }

        if (fiat == null) {
            Global.goToSplashActivity(this);
            finish();
            return;
        }
        Global.setFiatItem(this, fiat);

        selectedFiat = fiat;

        listFiats.clear();
        listFiats.addAll(Global.getMapList(this, "listFiats"));

        // On first use the base fiat becomes the only fiat row; saved rows are refreshed instead.
        if(listFiats.isEmpty()) {
            addFiatList();
        } else {
            updateFiatList();
        }

        coinsMapList.clear();
        coinsMapList.addAll(Global.getMapList(this, "listCoins"));

        for(int i = 0; i < coinsMapList.size(); i++) {
            if(!usedCoinsIds.contains(coinsMapList.get(i).get("id"))) {
                usedCoinsIds.add(coinsMapList.get(i).get("id"));
            }
        }

        // Bitcoin is always fetched because btcPriceUsd depends on it.
        if(!usedCoinsIds.contains("bitcoin")) {
            usedCoinsIds.add("bitcoin");
        }

        // An empty coin list gets a bitcoin row. fragmentManager is still null at this point, so
        // nothing is popped.
        if(coinsMapList.isEmpty()) {
            addCoin("bitcoin", "coin_add");
        }
        // The rows are filled from the cached global coin list before the screen is built; fresh
        // prices come only on refresh or after a search.
        updateCoinList(Global.COINS_LIST);

        setUpScreen();

        checkRateDialog();
    }

    /**
     * "fiat_add" with a currency that is already a row just closes search. Any other type makes
     * the chosen fiat the saved base fiat and refreshes the header.
     */
    public void checkFiatListContains(Fiat fiat, String searchType) {
        if(searchType.equals("fiat_add")) {
            for (int i = 0; i < listFiats.size(); i++) {
                if (Objects.requireNonNull(listFiats.get(i).get("currency")).equals(fiat.getCurrency())) {
                    onBackPressed();
                    return;
                }
            }
            setSelectedFiat(fiat);
        } else{
            CoinConverterActivity.fiat = fiat;
            Global.setFiatItem(this, CoinConverterActivity.fiat);
            onBackPressed();
            fiatConverterToCoin();
        }
    }

    /**
     * Only "coin_add" checks for duplicates; a duplicate closes search. After that the banner
     * shows the current network state, the coin is added and prices for all used ids are fetched.
     */
    public void checkListContains(Coin selectedItem, String searchType) {
        if(searchType.equals("coin_add")) {
            for (int i = 0; i < coinsMapList.size(); i++) {
                if (Objects.requireNonNull(coinsMapList.get(i).get("id")).equals(selectedItem.getCoinId())) {
                    onBackPressed();
                    return;
                }
            }
        }

        if(Global.isNetworkAvailable(this)) {
            findViewById(R.id.internet_connection_check).setVisibility(View.GONE);
        } else {
            findViewById(R.id.internet_connection_check).setVisibility(View.VISIBLE);
        }
        addCoin(selectedItem.getCoinId(), searchType);
        getCoinsByIds();
    }

    /**
     * Hides the keyboard when a down or up touch falls outside the focused EditText. The event is
     * always passed on afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_UP) &&
                v instanceof EditText) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Maps the raw screen point into the view's parent coordinates. For example, a view at
            // screen x 100 with left 20 and a touch at raw x 50 gives 50 + 20 − 100 = −30, which
            // is left of 20, so the touch is outside.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The banner is shown only when the device is offline. After 3000 ms, taps are allowed and the
     * banner collapses unless keepOpen is set. Each call posts a new delay and sets a new click
     * listener.
     */
    public void handleNoInternet(boolean keepOpen) {
        if(!Global.isNetworkAvailable(this)) {
            setConstraintsOnNoInternet();
            noInternetBanner.setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if(!keepOpen) {
                            bannerAnimation.collapse();
                        }
                        canClick = true;
                    }
                },
                3000);

        noInternetBanner.setOnClickListener(v-> {
            if(countOfClicks % 2 == 1 && canClick) {
                bannerAnimation.collapse();
                countOfClicks++;
            } else {
                if(canClick) {
                    bannerAnimation.expand();
                    countOfClicks++;
                }

            }
        });
    }

    @Override
    public void hideAD() {
        if(adLayout != null){
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initAd(Advertisement ad) {
        // The callback may arrive off the main thread, so showAD runs through runOnUiThread. The
        // ad gets the tracking flag saved in getAD.
        if(ad != null) {
            advertisement = ad;
            advertisement.setTrack(isTrack);
            runOnUiThread(this::showAD);
        }
    }

    /**
     * Closes an open search fragment first; the activity itself only closes when the back stack is
     * empty.
     */
    @Override
    public void onBackPressed() {
        Global.hideKeyboard(this);

        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switches converterType and the two labels, then reruns init to swap headers and recompute
     * every row.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.converter_type_layout) {
            TextView firstConverterTv = findViewById(R.id.first_converter_tv);
            TextView secondConverterTv = findViewById(R.id.second_converter_tv);
            switch (converterType) {
                case "coin_converter_to_fiat":
                    converterType = "fiat_converter_to_coin";
                    firstConverterTv.setText(getString(R.string.fiat));
                    secondConverterTv.setText(getString(R.string.coin));
                    break;
                case "fiat_converter_to_coin":
                    converterType = "coin_converter_to_fiat";
                    firstConverterTv.setText(getString(R.string.coin));
                    secondConverterTv.setText(getString(R.string.fiat));
                    break;
            }
            init();
        }
    }

    /**
     * The layout is set before ButterKnife binds the fields. The main layout stays hidden until
     * updateUI shows it. bannerAnimation is created before handleNoInternet needs it. Ads are
     * requested only for users who have neither purchased nor have pro status.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_converter_redesign);

        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.layout).setVisibility(View.GONE);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        noInternetBanner = findViewById(R.id.internet_connection_check);
        bannerAnimation = new ResizeAnimation(noInternetBanner, this);

        if(!Global.isNetworkAvailable(this)) {
            handleNoInternet(false);
        }

        runActivity();
        if(!Global.getSharedPrefBoolean(this, "coinconverter_purchase") && !Global.getSharedPrefBoolean(this, "proUser")) getAD();
    }

    /**
     * The home arrow acts like back, and the settings item opens the settings screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes a search opened from this screen before the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        if (fragmentManager!=null)
            fragmentManager.popBackStack();
        super.onPause();
    }

    @Override
    public void onRefresh() {
        Log.d("ttt", "refresh 1111");
        // A pull-to-refresh fetches prices again for every id in usedCoinsIds.
        getCoinsByIds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline hides the ad and shows the banner. Online hides the banner with INVISIBLE, which
        // keeps its space, and shows the ad only for non-paying users with a loaded ad.
        if(!Global.isNetworkAvailable(this)) {
            hideAD();
            findViewById(R.id.internet_connection_check).setVisibility(View.VISIBLE);
        } else {
            if(Global.getSharedPrefBoolean(this, "coinconverter_purchase") || Global.getSharedPrefBoolean(this, "proUser") || advertisement == null) {
                hideAD();
            } else {
                showAD();
            }
            findViewById(R.id.internet_connection_check).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Requires advertisement to be non-null with non-null description fields. Tablets prefer the
     * long description and phones the short one, each falling back to the other when empty. An
     * impression is requested each time this runs, including on every resume.
     */
    @Override
    public void showAD() {
            adLayout.setVisibility(View.VISIBLE);
            adLayout.animate().alpha(1).start();
            adTitle.setText(advertisement.getTitle());
            if (Global.isTablet(this)) {
                if (!advertisement.getDescription().isEmpty()) {
                    shortDescription.setText(advertisement.getDescription());
                } else {
                    shortDescription.setText(advertisement.getDescriptionShort());
                }
            } else {
                if (!advertisement.getDescriptionShort().isEmpty()) {
                    shortDescription.setText(advertisement.getDescriptionShort());
                } else {
                    shortDescription.setText(advertisement.getDescription());
                }
            }
            ctaButton.setText(advertisement.getCtaButton());
            ctaButton.setOnClickListener(v -> {
                try {
                    // The ad link opens in an outside viewer, and a click is reported for tracked
                    // ads. With no app to handle the link, the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(advertisement.getUrl())));
                    if (advertisement.isTrack()) {
                        updateAddsState("click");
                    }
                } catch (ActivityNotFoundException ignored) {
                }
            });
            if (Global.isValidContextForGlide(this)) {
                Glide.with(this).load(advertisement.getThumbnail()).into(thumbnail);
            }

            findViewById(R.id.close_ad).setOnClickListener(v -> {
                // Non-paying users who close the ad get the subscribe dialog instead of having the
                // banner hidden.
                if (!Global.getSharedPrefBoolean(this, "coinconverter_purchase") && !Global.getSharedPrefBoolean(this, "proUser")) {
                    Global.showSubscribeDialog(this);
                } else {
                    hideAD();
                }
            });
            requestImpression(advertisement);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return injector;
    }
}
