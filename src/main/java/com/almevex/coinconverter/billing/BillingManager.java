/*
 * Wraps a Google Play BillingClient for subscriptions. It connects, saves product prices to shared
 * preferences and the Constants list, loads the user's active purchases, acknowledges them and
 * reports each purchase token to the app's server through the global view model. The constructor
 * starts the first connection through sub. While that connection is pending, launchBillingFlow and
 * checkSubscription store their work in whenConnected; otherwise they reconnect or run at once.
 * purchaseList holds the latest purchases from either a query or a purchase update and supplies
 * the old token when a plan is switched. currentProduct is static, so every instance sees the
 * product that was launched last.
 */
package com.almevex.coinconverter.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.ImmutableList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.activities.ManageSubscriptionActivity;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Replaced whole by getPurchases and onPurchasesUpdated. launch reads its first entry as the
     * subscription being replaced, and restore resends every entry.
     */
    private final List<Purchase> purchaseList = new ArrayList<>();
    private final Context context;
    /**
     * Set to null by endConnection, and by sub's setup callback for contexts other than
     * ManageSubscriptionActivity. sub and onPurchasesUpdated rebuild it when it is null.
     */
    private BillingClient billingClient;
    /**
     * Holds the product chosen in the last launch. getPurchaseHistory reports a history record
     * only when its first product equals this value, so nothing is reported from history until a
     * flow has been launched.
     */
    private static String currentProduct;
    /**
     * A purchase or restore asked for while the constructor's connection is still being made; sub
     * runs it once that connection is set up (a second startConnection would be refused meanwhile).
     */
    private Runnable whenConnected;

    /**
     * The client is built with this object as the purchase listener and with pending purchases
     * enabled. Because the field is already set when sub runs, sub reuses this client instead of
     * building another.
     */
    public BillingManager(Context context) {
        this.context = context;
        if (billingClient != null) {
            billingClient.endConnection();
        }
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        sub();
    }

    /**
     * Queries details for every product in Constants.PRODUCTS. On OK, it first stores the
     * formatted prices and then replaces Constants.PRODUCT_DETAILS_LIST; any other response code
     * leaves both the list and the stored prices unchanged.
     */
    private void getProductDetails() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(Constants.PRODUCTS)
                        .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                         @NonNull List<ProductDetails> productDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            getProductDetailsList(productDetailsList);
                            Constants.PRODUCT_DETAILS_LIST.clear();
                            Constants.PRODUCT_DETAILS_LIST.addAll(productDetailsList);
                        }
                    }
                }
        );
    }

    private void getProductDetailsList(List<ProductDetails> productDetailsList) {
        if (!productDetailsList.isEmpty()) {
            // The price comes from the last pricing phase of the offer, which is the recurring
            // price when an offer starts with a trial or introductory phase. For example, phases
            // [free trial, 4.99 per month] have size 2, so index 2 - 1 = 1 picks the 4.99 phase.
            for (ProductDetails productDetails : productDetailsList) {

                // last pricing phase of the first offer
                ProductDetails.PricingPhase lastPricingPhase = productDetails.getSubscriptionOfferDetails()
                        .get(0)
                        .getPricingPhases()
                        .getPricingPhaseList()
                        .get(productDetails.getSubscriptionOfferDetails().get(0)
                                .getPricingPhases()
                                .getPricingPhaseList()
                                .size() - 1);

                String price = lastPricingPhase.getFormattedPrice();

                // Only these two product ids are saved, under the keys price and price_yearly. The
                // price of any other product is read but not kept.
                if (productDetails.getProductId().equals("coinconverter_subscription_monthly")) {
                    Global.setSharedPrefString(context, "price", price);
                }
                if (productDetails.getProductId().equals("coinconverter_subscription_yearly")) {
                    Global.setSharedPrefString(context, "price_yearly", price);
                }
            }
        }
    }

    /**
     * Looks up the subscription purchase history and reports the token of the first record, but
     * only if its first product is the one launched last. It runs when a purchase update reports
     * OK without a purchase list.
     */
    private void getPurchaseHistory() {
        QueryPurchaseHistoryParams params = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryPurchaseHistoryAsync(params,
                new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(
                            @NonNull BillingResult billingResult,
                            @Nullable List<PurchaseHistoryRecord> response) {
                        if (response != null && currentProduct != null &&
                                billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                                response.size() > 0) {
                            // Only the first record is checked, so a matching product further down
                            // the list is ignored.
                            PurchaseHistoryRecord purchase = response.get(0);
                            if (purchase.getProducts().get(0).equals(currentProduct)) {
                                String sku = purchase.getProducts().get(0);
                                String token = purchase.getPurchaseToken();
                                sendSubscriptionData(context, sku, token);
                            }
                        }
                    }
                });
    }

    /**
     * An unacknowledged purchase is reported to the server only after its acknowledgement returns
     * OK; an already acknowledged purchase is not reported here. In both cases, the first product
     * id is saved as sku and the subscription screen is refreshed immediately, without waiting for
     * the acknowledgement.
     */
    private void handlePurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    String sku = purchase.getProducts().get(0);
                    String token = purchase.getPurchaseToken();
                    sendSubscriptionData(context, sku, token);
                }
            });
        }
        Global.setSharedPrefString(context, "sku", purchase.getProducts().get(0));
        if (context instanceof ManageSubscriptionActivity) {
            ((ManageSubscriptionActivity) context).updateUI();
        }
    }

    /**
     * Buys a subscription using the token of the first offer. If a purchase is already known, its
     * token turns the flow into a plan change with the given proration mode, so a plan switch
     * depends on getPurchases or a purchase update having filled purchaseList first.
     */
    private void launch(ProductDetails productDetails, int replaceProrationMode, String product) {
        ImmutableList productDetailsParamsList =
                ImmutableList.from(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(productDetails.getSubscriptionOfferDetails()
                                        .get(0)
                                        .getOfferToken())
                                .build()
                );


        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList);

        if (!purchaseList.isEmpty()) {
            String purchaseToken = purchaseList.get(0).getPurchaseToken();

            builder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(purchaseToken)
                            .setReplaceProrationMode(replaceProrationMode)
                            .build());
        }
        // Saved before the flow starts, so that a later OK update without a list can be matched
        // against the purchase history.
        currentProduct = product;

        // This cast requires the manager to have been built with an Activity context; any other
        // context throws a ClassCastException here.
        billingClient.launchBillingFlow((Activity) context, builder.build());
    }

    /**
     * Resends the token of every known purchase to the server. If no purchase is known, it falls
     * back to the sku and token saved in shared preferences, and sendSubscriptionData sends
     * nothing if either of these is empty.
     */
    private void restore(Context context) {
        if (!purchaseList.isEmpty()) {
            for (Purchase purchase : purchaseList) {
                String sku = purchase.getProducts().get(0);
                String token = purchase.getPurchaseToken();
                sendSubscriptionData(context, sku, token);
            }
        } else {
            sendSubscriptionData(context, Global.getSharedPrefString(context, "sku"), Global.getSharedPrefString(context, "token"));
        }

    }

    /**
     * Restores only once billing can be used. While the constructor's connection is still pending,
     * the restore is stored in whenConnected and replaces any stored launch. When the client is
     * disconnected, a new connection is started and the restore runs only if setup returns OK.
     * When the client is ready, the restore runs at once.
     */
    public void checkSubscription(Context context) {
        if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTING) {
            whenConnected = () -> restore(context);
        } else if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        restore(context);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        } else {
            restore(context);
        }
    }

    /**
     * Afterwards the client is null; sub and onPurchasesUpdated can build a new one.
     */
    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;

        }
    }

    /**
     * Replaces purchaseList with the active subscriptions, whatever the response code. It sets
     * coinconverter_purchase according to whether any exist, clears the saved sku when there are
     * none, and passes each purchase to handlePurchase, which may report it to the server.
     */
    public void getPurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build();

        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                purchaseList.clear();
                purchaseList.addAll(list);
                if (list.isEmpty()) {
                    Global.setSharedPrefString(context, "sku", "");
                    Global.setSharedPrefBoolean(context, "coinconverter_purchase", false);
                } else {
                    Global.setSharedPrefBoolean(context, "coinconverter_purchase", true);
                }
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
        });

    }

    /**
     * Makes the same three-way choice as checkSubscription. The difference is that a failed setup
     * falls back to sub, which tries to connect again and refreshes products and purchases but
     * does not launch this flow itself.
     */
    public void launchBillingFlow(ProductDetails productDetails, int replaceProrationMode, String product) {
        if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTING) {
            whenConnected = () -> launch(productDetails, replaceProrationMode, product);
        } else if (!billingClient.isReady() && billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        launch(productDetails, replaceProrationMode, product);
                    } else {
                        sub();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } else {
            launch(productDetails, replaceProrationMode, product);
        }

    }

    /**
     * The client calls this after a purchase flow or another change to purchases. OK with a list
     * replaces purchaseList and handles each purchase. OK without a list falls back to the
     * purchase history, first rebuilding and reconnecting the client if it was cleared. Any other
     * code, such as a user cancel, is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            purchaseList.clear();
            purchaseList.addAll(list);
            for (Purchase purchase : list) {
                // handlePurchase uses the client to acknowledge a purchase, so handling is skipped
                // while the client is cleared.
                if (billingClient != null) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (billingClient != null) {
                getPurchaseHistory();
            } else {
                FirebaseCrashlytics.getInstance().log("mBillingClient on a null object reference");
                billingClient = BillingClient.newBuilder(context)
                        .setListener(this)
                        .enablePendingPurchases()
                        .build();
                if (!billingClient.isReady()) {
                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                getPurchaseHistory();
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {

                        }
                    });
                }

            }
        }
    }

    /**
     * Posts subscriptionId and purchaseToken for the stored uId; if either value is empty, nothing
     * is sent. The subscription screen's buttons are disabled while the request runs. They are
     * enabled again only on failure, while on success updateUI refreshes the screen instead.
     */
    public void sendSubscriptionData(Context context, String sku, String token) {
        if (!sku.isEmpty() && !token.isEmpty()) {
            Log.e("Billing_Client", ("Sub " + sku));
            if (context instanceof ManageSubscriptionActivity) {
                ((ManageSubscriptionActivity) context).setButtonsEnable(false);
            }
            String uId = Global.getSharedPrefString(context, "uId");
            Map<String, String> map = new HashMap<>();
            map.put("subscriptionId", sku);
            map.put("purchaseToken", token);
            // The map is written as org.json text and parsed again into the Gson JsonObject that
            // the view model call takes. For example, sku coinconverter_subscription_monthly and
            // token abc become an object with exactly those two keys and values.
            JSONObject jsonObject = new JSONObject(map);
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Global.globalViewModel.sendSubscriptionData(context, uId, gsonObject, new RetrofitResponseListener() {
                @Override
                public void onSuccess(List list) {
                    if (context instanceof ManageSubscriptionActivity) {
                        ((ManageSubscriptionActivity) context).updateUI();
                    }
                }

                @Override
                public void onFailure() {
                    if (context instanceof ManageSubscriptionActivity) {
                        ((ManageSubscriptionActivity) context).setButtonsEnable(true);
                    }
                }
            });

        }
    }

    /**
     * Makes sure a client exists and connects it. On OK, it loads product prices and active
     * purchases, then runs any stored purchase or restore. If the client is already connected, it
     * only runs both queries again and leaves the stored work alone.
     */
    public void sub() {

        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }

        if (!billingClient.isReady() && billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        getProductDetails();
                        getPurchases();
                        if (whenConnected != null) whenConnected.run();
                        // Only a ManageSubscriptionActivity, or a waiting purchase or restore,
                        // keeps the connection. For any other context, it is ended and the field
                        // cleared right after both queries are issued.
                        if (!(context instanceof ManageSubscriptionActivity) && whenConnected == null) {
                            // Nulling the field lets a later sub call or purchase update build a
                            // new client, because a BillingClient cannot be reused after
                            // endConnection.
                            billingClient.endConnection();
                            billingClient = null;
                        }
                    }

                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        } else {
            // The client is already connected, so only the two queries run. The connection is kept
            // whatever the context is.
            getProductDetails();
            getPurchases();
        }

    }
}
