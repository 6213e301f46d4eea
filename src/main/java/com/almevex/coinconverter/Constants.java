/*
 * Collects shared string keys, action names, product ids, server addresses and a few mutable
 * process-wide values used across the app. Server and ad addresses are read once, when the class
 * initializes, from system properties, with built-in defaults as the fallback. The subscription
 * product list is built at that same time for billing queries. The product-details list and the
 * three news-id sets start empty and, being mutable, can be filled at run time.
 */
package com.almevex.coinconverter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.crashlytics.internal.model.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class Constants {

    public static final String REDIRECT_ACTION = "com.almevex.coinconverter.REDIRECT_ACTION";
    public static final int REDIRECT_SPLASH = 2;
    public static final String WIDGET_TYPE = "widget_type";
    public static final int UPDATE_COIN_DETAILS_WIDGET = 1;
    public static final String COIN_DETAILS_WIDGET = "coin_details_widget";
    public static final String APPWIDGET_IDS = "android.appwidget.ids";
    /**
     * Matches the platform's boot-completed broadcast action string, and the two lines below match
     * the app-widget update and update-options actions, so all three can be compared with the
     * actions of received intents.
     */
    public static final String BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
    public static final String APPWIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
    public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

    public static final String NIGHT_MODE = "night_mode";
    public static final String NIGHT_MODE_CHANGED = "night_mode_changed";
    public static final String OFFLINE_MODE = "offline_mode";
    public static final String ALL_COINS_LIST_SIZE = "allCoinsListSize";
    public static final String TAG = "COIN_CONVERTER";
    public static final String BTC = "bitcoin";
    public static final String USD = "USD";
    public static final String NEVER_SHOW_AGAIN = "never_show_again";

    public static final String FIRST_RATE_STATE = "first_rate_state";
    public static final String LAUNCH_COUNT = "launch_count";
    public static final String GRACE_PERIOD = "grace_period";

    public static final String COIN_CONVERTER_TO_FIAT = "coin_converter_to_fiat";
    public static final String FIAT_CONVERTER_TO_COIN = "fiat_converter_to_coin";
    public static final String PRO_USER = "proUser";
    public static final String RENUE_SUBSCRIPTION_TYPE = "renewSubscriptionType";
    public static final String COIN_PRICE_WIDGET = "coin_price_widget";
    public static final int UPDATE_COIN_PRICE_WIDGET = 3;
    public static final String COIN_IMAGE_PATH = "images/coins/";
    public static final String FIAT_IMAGE_PATH = "images/fiats/";
    public static final String ADS_IMAGE_PATH = "images/ads/";
    public static final String NEWS_IMAGE_PATH = "images/";
    public static final String NEWS_TOP = "News_Top_1";
    public static final String NEWS_ALL = "News_All_1";
    public static final String NEWS_MY_FEED = "News_MyFeed_1";
    public static final String NEWS_ARTICLE = "News_Article_1";
    public static final String KEY_ALL_READED = "all_readed_news_ids";
    public static final String KEY_ALL_FAVORITE = "all_favorite_news_ids";
    public static final String KEY_ALL_LIKED = "all_liked_news_ids";

    public static final String CONVERTER_1 = "ConverterMain_1";

    /**
     * final fixes only the reference; the ArrayList itself stays mutable, is not synchronized, and
     * is shared by every user of this class.
     */
    public static final List<ProductDetails> PRODUCT_DETAILS_LIST = new ArrayList<>();
    public static final String COIN_CONVERTER_SUBSCRIPTION_MONTHLY = "coinconverter_subscription_monthly";
    public static final String COIN_CONVERTER_SUBSCRIPTION_YEARLY = "coinconverter_subscription_yearly";

    public static final String COIN_CONVERTER_PURCHASE = "coinconverter_purchase";
    /**
     * Holds two subscription products, monthly then yearly, each typed SUBS and ready for a
     * product-details query; the one-time purchase id above is not in this list.
     */
    public static final List<QueryProductDetailsParams.Product> PRODUCTS = ImmutableList.from(
            QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .setProductId(COIN_CONVERTER_SUBSCRIPTION_MONTHLY)
                    .build(),
            QueryProductDetailsParams.Product.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .setProductId(COIN_CONVERTER_SUBSCRIPTION_YEARLY)
                    .build());
    public static final String PURCHASE_ID = "sku";
    public static final String ACTIVE_CANCELLED = "cancelled";
    public static final String ON_HOLD = "onHold";
    public static final String PAUSED = "paused";
    public static final String PURCHASE_TOKEN = "token";

    /**
     * System.getProperty returns the property if it is set and otherwise the given default, so a
     * value supplied at launch overrides the built-in address.
     */
    public static final String NEWS_SERVER_URL = System.getProperty("NEWS_SERVER_URL", "http://203.0.113.20:3020/");
    public static final String NEWS_SERVER_URL_PATCH = System.getProperty("NEWS_SERVER_URL_PATCH", "https://203.0.113.30:4001");
    /**
     * Unlike the URLs above, this field and ZONE_ID are not final, so any code can reassign them
     * after the class loads.
     */
    public static String AD_ENDPOINT = System.getProperty("AD_ENDPOINT", "https://request-global.czilladx.com/serve/native-app.php?z=");
    public static String ZONE_ID = "YOUR_ZONE_ID";
    public static final String COIN_ZILLA = "coinzilla";
    /**
     * Not final, so its starting value of 5 can be changed at run time.
     */
    public static int WIDGET_UPDATE_SECOND = 5;
    /**
     * These are plain HashSets shared across the whole process and not synchronized, so concurrent
     * writes from different threads need outside locking.
     */
    public static HashSet<String> ALL_READED_NEWS = new HashSet<>();
    public static HashSet<String> ALL_FAVORITE = new HashSet<>();
    public static HashSet<String> ALL_LIKED = new HashSet<>();

}
