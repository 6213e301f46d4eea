/*
 * Fetches fiat and news lists and subscription state from the server, parses the JSON responses
 * into entity lists, and reads or clears the fiat and news tables through the DAOs. The network
 * methods submit the Retrofit call on the injected executor and hand a received response back to
 * that executor, so parsing, DAO writes and listener callbacks run there, while network failures
 * reach the listener straight from the Retrofit callback. Subscription calls chain together: a
 * device-info post or a saved purchase leads to getSubscription, which writes limits, purchase
 * token, product ids and state flags into shared preferences for other code to read. Private
 * helpers also fill static lists on Global and on the activities with coins and adverts.
 */
package com.almevex.coinconverter.repositories;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.App;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SelectedNewsActivity;
import com.almevex.coinconverter.activities.SplashActivity;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.api.ApiRequest;
import com.almevex.coinconverter.database.dao.FiatDao;
import com.almevex.coinconverter.database.dao.NewsDao;
import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.database.entity.Fiat;
import com.almevex.coinconverter.database.entity.News;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scoped as a singleton, so every consumer injected from the same component shares one instance
 * and its executor.
 */
@Singleton
public class GlobalRepo {

    private final ApiInterface apiInterface;
    private final FiatDao fiatDao;
    /**
     * Not final because the three-argument constructor leaves it unset; getNewsFromDB needs an
     * instance built with the four-argument constructor.
     */
    private NewsDao newsDao;
    /**
     * Used twice per request: once to submit the call and once to process the response away from
     * the Retrofit callback.
     */
    private final Executor executor;

    @Inject
    public GlobalRepo(
            ApiInterface apiInterface,
            FiatDao fiatDao,
            NewsDao newsDao,
            Executor executor) {

        this.apiInterface = apiInterface;
        this.fiatDao = fiatDao;
        this.newsDao = newsDao;
        this.executor = executor;
    }

    /**
     * Builds a repository without a news DAO, leaving newsDao null, so getNewsFromDB cannot be
     * used on such an instance.
     */
    public GlobalRepo(
            ApiInterface apiInterface,
            FiatDao fiatDao,
            Executor executor) {

        this.apiInterface = apiInterface;
        this.fiatDao = fiatDao;
        this.executor = executor;
    }


    //-------API-START----------

    //get Fiat list
    public void getFiatsFromServer(boolean saveToDB, RetrofitResponseListener listener) {
        // enqueue is already asynchronous; wrapping it in the executor only moves the submission
        // off the caller's thread.
        executor.execute(() -> {
            apiInterface.getFiats().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // Hops back onto the executor so the optional DAO save and the listener run
                    // there rather than on Retrofit's callback thread, which on Android is the
                    // main thread by default.
                    executor.execute(() -> {
                        // With a null listener the response is dropped entirely, including the
                        // saveToDB write.
                        if (listener != null) {
                            if (response.isSuccessful()) {
                                // A successful response with no body reports onSuccess(null)
                                // instead of a failure, so listeners must accept a null list.
                                if (response.body() != null) {
                                    String responseData = response.body().toString();
                                    List<Fiat> list = createFiatsList(responseData);

                                    Log.d("Tag", "getFiats " + list);
                                    // The save is issued in the same executor task and before
                                    // onSuccess, so it has been started by the time the listener
                                    // hears of the list.
                                    if (saveToDB) {
                                        //save to DB
                                        fiatDao.saveFiatsList(list);
                                    }
                                    listener.onSuccess(list);
                                } else listener.onSuccess(null);
                            } else listener.onFailure();
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // Runs on Retrofit's callback thread, not on the executor, unlike the success
                    // path.
                    if (listener != null) listener.onFailure();
                }
            });
        });
    }

    public void getNewsFromServer(boolean saveToDB, RetrofitResponseListener listener) {
        // The user id is read from shared preferences on the calling thread, before the request is
        // queued.
        String uId = Global.getSharedPrefString(App.context.getApplicationContext(), "uId");

        executor.execute(() -> {
            apiInterface.getNewsList(uId, "0", "20", "").enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    executor.execute(() -> {
                        if (listener != null) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    String responseData = response.body().toString();
                                    List<News> list = createNewsList(responseData);

                                    Log.d("Tag", "getNews " + list);
                                    // The parsed news list goes straight to the listener; nothing
                                    // is written through newsDao in this method.
                                    listener.onSuccess(list);
                                } else listener.onSuccess(null);
                            } else listener.onFailure();
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    if (listener != null) listener.onFailure();
                }
            });
        });

    }

    public void getSelectedNewsFromServer(boolean saveToDB, RetrofitResponseListener listener) {
        String uId = Global.getSharedPrefString(App.context.getApplicationContext(), "uId");
    }

    //-------API-END------------




    //-------DB-START------------

    //delete all from DB
    public void deleteAllFiatsFromDB() {
        // These DB methods call the DAO on the caller's thread; unlike the network methods they do
        // not go through the executor.
        fiatDao.deleteFiats();
    }
    //get all from database
    public List<Fiat> getFiatsFromDB() {
        return fiatDao.getAllFiats();
    }
    public Fiat getFiatByCurrencyFromDB(String currency) {
        return fiatDao.getFiatByCurrency(currency);
    }

    public List<News> getNewsFromDB() {
        return newsDao.getAllNews();
    }

    //-------DB-END--------------




    //parse
    private List<Fiat> createFiatsList(String data) {
        // Starts empty, so a response without a "data" array yields an empty list rather than
        // null.
        List<Fiat> list = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            Gson gson = new Gson();

            // Example: {"data":[{...},{...}]} gives two Fiat objects in server order, Gson filling
            // each from one array element.
            for (int i = 0; i < jsonArray.length(); i++) {
                Fiat fiat = gson.fromJson(jsonArray.getJSONObject(i).toString(), Fiat.class);
                list.add(fiat);
            }
        } catch (JSONException e) {
            // A JSONException partway through keeps the elements already added, so the caller can
            // receive a partial list.
            e.printStackTrace();
        }
        return list;
    }

    private List<News> createNewsList(String data) {
        List<News> list = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString turns a nested object into its JSON text, so "data" may arrive either as
            // an object or as a string holding JSON; the text is parsed again to reach "results",
            // e.g. {"data":{"results":[a,b]}} yields two News.
            String contents = jsonObject.getString("data");

            JSONObject jsonObject2 = new JSONObject(contents);
            JSONArray jsonArray = jsonObject2.getJSONArray("results");

            Gson gson = new Gson();

            for (int i = 0; i < jsonArray.length(); i++) {
                News news = gson.fromJson(jsonArray.getJSONObject(i).toString(), News.class);
                list.add(news);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    private void getFiatsList(Context context) {
        // Cleared before the request and set true in both callbacks, so the flag means the request
        // has finished, not that it succeeded.
        SplashActivity.getFiatListFailOrSuccess = false;

        ApiRequest.getFiatsList(context, new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> responseList) {
                SplashActivity.getFiatListFailOrSuccess = true;
            }

            @Override
            public void onFailure() {
                SplashActivity.getFiatListFailOrSuccess = true;
            }
        });
    }

    private void getManyCoins(Context context) {

        List<Map<String, String>> mapList = Global.getMapList(context, "listCoins");
        List<String> listCoins = new ArrayList<>();

        // Collects the "id" of each stored coin map in order; with nothing stored the list holds
        // just "bitcoin", so it is not empty when sent.
        if (!mapList.isEmpty()) {
            for (int i = 0; i < mapList.size(); i++) {
                listCoins.add(mapList.get(i).get("id"));
            }
        } else {
            listCoins.add("bitcoin");
        }

        SplashActivity.getManyCoinListFailOrSuccess = false;


        // The offline_mode preference is passed through to the coin view model, which decides how
        // it affects the request.
        Global.coinViewModel.getCoinsByIdsFromServer(listCoins, Global.getSharedPrefBoolean(context, "offline_mode"), new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> data) {
                SplashActivity.getManyCoinListFailOrSuccess = true;

                // Clearing first means a null result leaves COINS_LIST empty rather than holding
                // the previous coins.
                Global.COINS_LIST.clear();
                if (data != null)
                    Global.COINS_LIST.addAll((List<? extends Coin>) data);

            }

            @Override
            public void onFailure() {
                SplashActivity.getManyCoinListFailOrSuccess = true;

                // On failure the same ids are looked up in the database, so the shared list holds
                // the stored copies of those coins.
                List<Coin> list = Global.coinViewModel.getCoinsByIdsFromDB(listCoins);
                Global.COINS_LIST.clear();
                if (list != null)
                    Global.COINS_LIST.addAll(list);
            }
        });
    }


    private void getAdvertsList() {
        Global.advertisementViewModel.getAdvertsList(new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> data) {
                // Null or empty results leave the previous adverts in place; a non-empty result is
                // assigned as one shared list object to all three activities.
                if (data != null && !data.isEmpty()) {
                    CoinConverterActivity.advertsList = (List<Advertisement>) data;
                    NewsActivity.advertsList = (List<Advertisement>) data;
                    SelectedNewsActivity.advertsList = (List<Advertisement>) data;

                }
            }

            @Override
            public void onFailure() {
            }
        });

    }


    public void requestDeviceInfo(Context context, String uid, JsonObject jsonObject) {
        executor.execute(() -> {
            // Posts the device JSON to a user path built from SEC_URL and uid.
            apiInterface.requestDeviceInfo(BuildConfig.SEC_URL + "api/user/" + uid + "/info", jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    executor.execute(() -> {
                        Log.d("Tag", "requestDEviceInfo " + response);
                        // Only a successful post goes on to getSubscription, with no listener, so
                        // neither step reports back in this overload.
                        if (response.isSuccessful()) {
                            getSubscription(context, uid, null);
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

                }
            });
        });

    }

    public void requestDeviceInfo(Context context, String uid,
                                  JsonObject jsonObject, RetrofitResponseListener listener) {
        executor.execute(() -> {
            apiInterface.requestDeviceInfo(BuildConfig.SEC_URL + "api/user/" + uid + "/info", jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    executor.execute(() -> {
                        Log.d("Tag", "requestDEviceInfo " + response);
                        if (response.isSuccessful()) {
                            // With a listener the chain reports once: the failure of the device
                            // post, or whatever the following getSubscription call reports.
                            getSubscription(context, uid, listener);
                        } else {
                            listener.onFailure();
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    listener.onFailure();
                }
            });
        });
    }

    public void getSubscription(Context context, String uid, RetrofitResponseListener listener) {
        executor.execute(() -> {
            // Fetches the subscription record for uid and mirrors it into shared preferences.
            apiInterface.getSubscription(BuildConfig.SEC_URL + "api/subscription/" + uid + "/get").enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    executor.execute(() -> {
                        try {
                            // Tests the body rather than isSuccessful; Retrofit leaves the body
                            // null on error responses, so those take the onFailure branch below.
                            if (response.body() != null) {

                                Log.d("Tag", "subscription " + response.body());
                                String responseData = response.body().toString();

                                JSONObject jsonObject = new JSONObject(responseData);
                                // getJSONObject throws if "data" is missing or not an object; the
                                // catch below then prints it and the listener is not called.
                                JSONObject object = jsonObject.getJSONObject("data");

                                // optInt returns 0 for a missing key, so absent limits are stored
                                // as 0.
                                Global.setSharedPrefInt(context, "maxCoinsCount", object.optInt("maxCoinsCount"));
                                Global.setSharedPrefInt(context, "maxFiatsCount", object.optInt("maxFiatsCount"));

                                int subscriptionState = object.optInt("subscriptionState");
                                int subscriptionType = object.optInt("subscriptionType");
                                int renewSubscriptionType = object.optInt("renewSubscriptionType");
                                Global.setSharedPrefString(context, "token", object.optString("purchaseToken"));
                                Global.setSharedPrefBoolean(context, "proUser", object.optBoolean("isPromo"));

                                // Example: subscriptionType 2 stores the yearly product id in
                                // "sku", 0 or a missing key clears it, and any other value leaves
                                // the old "sku" untouched; renewSubscriptionType follows the same
                                // rule for its own key.
                                switch (subscriptionType) {
                                    case 1:
                                        Global.setSharedPrefString(context, "sku", "coinconverter_subscription_monthly");
                                        break;
                                    case 2:
                                        Global.setSharedPrefString(context, "sku", "coinconverter_subscription_yearly");
                                        break;
                                    case 0:
                                        Global.setSharedPrefString(context, "sku", "");
                                        break;
                                }

                                switch (renewSubscriptionType) {
                                    case 1:
                                        Global.setSharedPrefString(context, "renewSubscriptionType", "coinconverter_subscription_monthly");
                                        break;
                                    case 2:
                                        Global.setSharedPrefString(context, "renewSubscriptionType", "coinconverter_subscription_yearly");
                                        break;
                                    case 0:
                                        Global.setSharedPrefString(context, "renewSubscriptionType", "");
                                        break;
                                }

                                // All four state flags are reset first so only the one set by the
                                // current state stays true; e.g. state 3 ends with cancelled true
                                // and the other three false.
                                Global.setSharedPrefBoolean(context, "cancelled", false);
                                Global.setSharedPrefBoolean(context, "grace_period", false);
                                Global.setSharedPrefBoolean(context, "paused", false);

                                Global.setSharedPrefBoolean(context, "onHold", false);

                                boolean isPurchase;
                                // States 1, 2 and 3 count as purchased; 5, 6, 7 and any other
                                // value, including a missing key read as 0, do not. State 7 also
                                // blanks sku, token and renewSubscriptionType, overriding the
                                // values written above.
                                switch (subscriptionState) {
                                    case 1:
                                        isPurchase = true;
                                        break;
                                    case 2:
                                        isPurchase = true;
                                        Global.setSharedPrefBoolean(context, "grace_period", true);
                                        break;
                                    case 3:
                                        isPurchase = true;
                                        Global.setSharedPrefBoolean(context, "cancelled", true);
                                        break;
                                    case 5:
                                        isPurchase = false;
                                        Global.setSharedPrefBoolean(context, "paused", true);
                                        break;
                                    case 6:
                                        isPurchase = false;
                                        Global.setSharedPrefBoolean(context, "onHold", true);
                                        break;
                                    case 7:
                                        isPurchase = false;
                                        Global.setSharedPrefString(context, "sku", "");
                                        Global.setSharedPrefString(context, "token", "");
                                        Global.setSharedPrefString(context, "renewSubscriptionType", "");
                                        break;
                                    default:
                                        isPurchase = false;
                                        break;
                                }
                                Global.setSharedPrefBoolean(context, "coinconverter_purchase", isPurchase);

                                // Success carries no list; callers read the results from shared
                                // preferences afterwards.
                                if(listener != null) listener.onSuccess(null);
                            } else {
                                if(listener != null) listener.onFailure();
                            }
                        } catch (Exception e) {
                            // Any exception, the JSON ones included, ends here without notifying
                            // the listener.
                            e.printStackTrace();
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    if(listener != null) listener.onFailure();
                }
            });
        });
    }

    public void sendSubscriptionData(Context context, String userId, JsonObject jsonObject, RetrofitResponseListener listener) {
        executor.execute(() -> {
            // Saves purchase data for userId under the Android save path built from SEC_URL.
            apiInterface.sendSubscriptionData(BuildConfig.SEC_URL + "api/subscription/" + userId + "/save/android", jsonObject).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // Checked on Retrofit's callback thread; only the follow-up work moves to the
                    // executor.
                    if (response.isSuccessful()) {
                        executor.execute(() -> {
                            // sku and token are blanked before the refresh, so afterwards they
                            // hold only what the new getSubscription response writes, or stay
                            // blank if that call fails.
                            Global.setSharedPrefString(context, "sku", "");
                            Global.setSharedPrefString(context, "token", "");
                            getSubscription(context, userId, listener);
                        });
                    } else {
                        // An unsuccessful response resends the same payload by calling this method
                        // again; the listener hears nothing until a save succeeds and
                        // getSubscription reports.
                        sendSubscriptionData(context, userId, jsonObject, listener);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // A network failure takes the same resend path as an HTTP error.
                    sendSubscriptionData(context, userId, jsonObject, listener);
                }
            });
        });
    }

}
