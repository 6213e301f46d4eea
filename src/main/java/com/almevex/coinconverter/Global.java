package com.almevex.coinconverter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.almevex.coinconverter.activities.SplashActivity;
import com.almevex.coinconverter.billing.BillingManager;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.database.entity.Fiat;
import com.almevex.coinconverter.databinding.AlertDialogBinding;
import com.almevex.coinconverter.databinding.DialogSubscribeBinding;
import com.almevex.coinconverter.view_models.AdvertisementViewModel;
import com.almevex.coinconverter.view_models.CoinViewModel;
import com.almevex.coinconverter.view_models.GlobalViewModel;
import com.android.billingclient.api.ProductDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * App-wide helpers: shared preferences, the lists and view models shared between screens, locale,
 * dialogs and small view utilities. All preferences live in the default shared preferences file.
 */
public class Global {

    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_TEXT_SIZE = "text_size";
    private static final String KEY_FIRST_LAUNCH = "date_first_launch";
    private static final String KEY_COIN_ITEM = "coin_item";
    private static final String KEY_FIAT_ITEM = "fiat_item";
    private static final String KEY_IS_RECREATE = "is_recreate";

    // NaN prices are kept as they are rather than failing the write
    private static final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    /**
     * Filled by the splash and refresh requests and read by the screens. The references never
     * change; callers clear and refill them.
     */
    public static final List<Coin> COINS_LIST = new ArrayList<>();
    public static final List<Fiat> ALL_FIATS_LIST = new ArrayList<>();
    public static final List<Object> ALL_NEWS_LIST = new ArrayList<>();

    // Set by SplashActivity.configureViewModels
    public static GlobalViewModel globalViewModel;
    public static CoinViewModel coinViewModel;
    public static AdvertisementViewModel advertisementViewModel;

    public static boolean isBackPressed = false;

    //-------PREFS------------

    @SuppressWarnings("deprecation")
    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getSharedPrefBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static void setSharedPrefBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing value reads as "", never null.
     */
    public static String getSharedPrefString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void setSharedPrefString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getSharedPrefInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void setSharedPrefInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The list is kept as JSON under key. Nothing saved, or unreadable JSON, gives an empty list.
     */
    public static List<Map<String, String>> getMapList(Context context, String key) {
        String json = getSharedPrefString(context, key);
        List<Map<String, String>> list = null;
        if (!json.isEmpty()) {
            try {
                list = gson.fromJson(json, new TypeToken<List<Map<String, String>>>() {
                }.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return list != null ? list : new ArrayList<>();
    }

    public static void setMapList(Context context, List<Map<String, String>> list, String key) {
        setSharedPrefString(context, key, gson.toJson(list));
    }

    /**
     * The chosen base coin, or null when none was saved.
     */
    public static Coin getCoinItem(Context context) {
        return fromJson(getSharedPrefString(context, KEY_COIN_ITEM), Coin.class);
    }

    public static void setCoinItem(Context context, Coin coin) {
        setSharedPrefString(context, KEY_COIN_ITEM, gson.toJson(coin));
    }

    /**
     * The chosen base fiat, or null when none was saved.
     */
    public static Fiat getFiatItem(Context context) {
        return fromJson(getSharedPrefString(context, KEY_FIAT_ITEM), Fiat.class);
    }

    public static void setFiatItem(Context context, Fiat fiat) {
        setSharedPrefString(context, KEY_FIAT_ITEM, gson.toJson(fiat));
    }

    private static <T> T fromJson(String json, Class<T> type) {
        if (json.isEmpty()) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Time of the first launch in ms, 0 until saved. The rate dialog counts its days from it.
     */
    public static long loadFirstLaunch(Context context) {
        return getPrefs(context).getLong(KEY_FIRST_LAUNCH, 0);
    }

    public static void saveFirstLaunch(Context context, long time) {
        getPrefs(context).edit().putLong(KEY_FIRST_LAUNCH, time).apply();
    }

    public static HashSet<String> getReadedNews(Context context, String key) {
        return getStringSet(context, key);
    }

    public static void putReadedNews(Context context, String key, HashSet<String> ids) {
        putStringSet(context, key, ids);
    }

    public static HashSet<String> getFavoriteNews(Context context, String key) {
        return getStringSet(context, key);
    }

    public static void putFavoriteNews(Context context, String key, HashSet<String> ids) {
        putStringSet(context, key, ids);
    }

    // A copy is returned, as the set held by SharedPreferences must not be changed
    private static HashSet<String> getStringSet(Context context, String key) {
        Set<String> set = getPrefs(context).getStringSet(key, null);
        return set != null ? new HashSet<>(set) : new HashSet<>();
    }

    // A copy is stored: the same set changed in place would compare equal and not be written
    private static void putStringSet(Context context, String key, HashSet<String> ids) {
        getPrefs(context).edit().putStringSet(key, new HashSet<>(ids)).apply();
    }

    /**
     * Size step of the article text (0 is the default size).
     */
    public static int getTextSize(Context context) {
        return getSharedPrefInt(context, KEY_TEXT_SIZE);
    }

    public static void setTextSize(Context context, int size) {
        setSharedPrefInt(context, KEY_TEXT_SIZE, size);
    }

    public static void setIsRecreate(Context context, boolean isRecreate) {
        setSharedPrefBoolean(context, KEY_IS_RECREATE, isRecreate);
    }

    //-------LOCALE AND THEME------------

    /**
     * The saved locale code, or the device language when none was chosen.
     */
    public static String getLanguage(Context context) {
        String language = getSharedPrefString(context, KEY_LANGUAGE);
        return language.isEmpty() ? Locale.getDefault().getLanguage() : language;
    }

    /**
     * Makes the given locale ("en", "pt_BR" or "pt-BR") the default and updates the context's
     * resources, so views inflated afterwards load their strings in it.
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, String language) {
        if (language == null || language.isEmpty()) return;
        String[] parts = language.split("[-_]");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Applies the saved night_mode setting.
     */
    public static void applyNightMode(Context context) {
        if (getSharedPrefBoolean(context, Constants.NIGHT_MODE)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    //-------DEVICE AND VIEWS------------

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Glide must not load into a destroyed or finishing activity.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    /**
     * Screen width and height in pixels.
     */
    @SuppressWarnings("deprecation")
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The activity title is set too, so a toolbar made the action bar later still shows it.
     */
    public static void setActionBarTitle(Activity activity, String title) {
        activity.setTitle(title);
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) actionBar.setTitle(title);
        }
    }

    public static void enabledBackButton(Activity activity, boolean enabled) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(enabled);
                actionBar.setDisplayShowHomeEnabled(enabled);
            }
        }
    }

    /**
     * Message dialog (layout alert_dialog); ok closes it.
     */
    public static void alertDialog(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        AlertDialogBinding binding = AlertDialogBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .create();
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.messageTv.setText(message);
        binding.ok.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Starts the splash screen as a new task, so the whole app loads again.
     */
    public static void goToSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    //-------NUMBERS------------

    /**
     * Formats with the locale's grouping, 2 decimals from 1 up and up to 8 below 1, then appends
     * suffix: formatDouble(1234.5, " $") gives "1,234.5 $", formatDouble(0.0000222, "") gives
     * "0.0000222".
     */
    public static String formatDouble(double value, String suffix) {
        DecimalFormat format = new DecimalFormat(Math.abs(value) >= 1 ? "#,##0.##" : "#,##0.########");
        return format.format(value) + suffix;
    }

    /**
     * Reads a number as NumberTextWatcher leaves it (locale decimal separator, no grouping) or as
     * String.valueOf(double) writes it. Empty or invalid text gives 0.
     */
    public static double parseDouble(String value) {
        if (value == null) return 0;
        String decimalSep = String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
        try {
            return Double.parseDouble(value.trim().replace(decimalSep, "."));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //-------SUBSCRIPTION------------

    /**
     * Subscribe dialog (layout dialog_subscribe): monthly and yearly start the purchase, restore
     * sends the held subscription to the server again, close dismisses.
     */
    public static void showSubscribeDialog(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        Dialog dialog = new Dialog(context);
        DialogSubscribeBinding binding = DialogSubscribeBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.monthlyBtn.setText(String.format("%s %s", context.getString(R.string.month), getSharedPrefString(context, "price")));
        binding.yearlyBtn.setText(String.format("%s %s", context.getString(R.string.year), getSharedPrefString(context, "price_yearly")));
        // The purchase flow needs an activity
        binding.monthlyBtn.setOnClickListener(v -> {
            if (context instanceof Activity)
                subscribe((Activity) context, 0, 1, Constants.COIN_CONVERTER_SUBSCRIPTION_MONTHLY);
        });
        binding.yearlyBtn.setOnClickListener(v -> {
            if (context instanceof Activity)
                subscribe((Activity) context, 1, 2, Constants.COIN_CONVERTER_SUBSCRIPTION_YEARLY);
        });
        binding.restoreBtn.setOnClickListener(v -> new BillingManager(context).checkSubscription(context));
        binding.close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Opens the store purchase of productId. index is its place in Constants.PRODUCTS (0 monthly,
     * 1 yearly); the details are matched by id, as the store's list order is not fixed. Until the
     * details are loaded nothing opens, but the new BillingManager loads them for the next tap.
     */
    public static void subscribe(Activity activity, int index, int replaceMode, String productId) {
        BillingManager billingManager = new BillingManager(activity);
        for (ProductDetails productDetails : Constants.PRODUCT_DETAILS_LIST) {
            if (productId.equals(productDetails.getProductId())) {
                billingManager.launchBillingFlow(productDetails, replaceMode, productId);
                return;
            }
        }
    }

    /**
     * The message for the stored subscription state, the same order as
     * ManageSubscriptionActivity.showMessageView; "" when there is nothing to tell.
     */
    public static String getSubMessageString(Context context) {
        if (getSharedPrefBoolean(context, Constants.PRO_USER))
            return context.getString(R.string.pro_user);
        if (getSharedPrefBoolean(context, Constants.GRACE_PERIOD))
            return context.getString(R.string.payment_problem);
        if (getSharedPrefBoolean(context, Constants.ON_HOLD))
            return context.getString(R.string.hold_on);
        if (getSharedPrefBoolean(context, Constants.PAUSED))
            return context.getString(R.string.paused);
        if (getSharedPrefBoolean(context, Constants.ACTIVE_CANCELLED))
            return context.getString(R.string.resubscribe);
        return "";
    }
}
