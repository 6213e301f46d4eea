/*
 * Loads coin records from the API, either a paged list that can be searched or a batch named by
 * ids, parses them with Gson into Coin objects and, when asked, writes them to the local coin
 * table before calling the listener. Each request is started on the injected executor. When a
 * response arrives, its parsing, DB writes and listener call are posted to the executor again.
 * onFailure from a failed call runs on Retrofit's callback thread instead. The public FromDB
 * methods query the DAO directly on the caller's thread.
 */
package com.almevex.coinconverter.repositories;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.CoinDao;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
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

@Singleton
public class CoinRepo {

    private final ApiInterface apiInterface;
    private final CoinDao coinDao;
    private final Executor executor;
    private String coinId = "bitcoin";


    @Inject
    public CoinRepo(ApiInterface apiInterface, CoinDao coinDao, Executor executor) {
        this.apiInterface = apiInterface;
        this.coinDao = coinDao;
        this.executor = executor;
    }

    /**
     * Expects {"data":{"count":n,"results":[...]}}. The total count goes into shared preferences
     * as "allCoinsListSize" before any coin is parsed, and is 0 when count is missing. A missing
     * data or results throws JSONException, which leaves the preference unchanged and returns an
     * empty list. A bad element returns the coins read before it.
     */
    private List<Coin> createCoinsList(Context context, String response) {
        List<Coin> coins = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(response);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray coinsArray = dataObject.getJSONArray("results");
            int allCount = dataObject.optInt("count");
            Global.setSharedPrefInt(context, "allCoinsListSize", allCount);
            for (int i = 0; i < coinsArray.length(); i++) {
                Coin coin = gson.fromJson(coinsArray.getJSONObject(i).toString(),Coin.class);
                coins.add(coin);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return coins;
    }

    /**
     * Expects a top-level "data" array. When it is missing the list comes back empty, and a bad
     * element stops parsing with the coins read so far.
     */
    private List<Coin> createManyCoinsList(String response) {
        List<Coin> coins = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray dataObject = jsonObject.getJSONArray("data");
            for (int i = 0; i < dataObject.length(); i++) {
                Coin coin = gson.fromJson(dataObject.getJSONObject(i).toString(),Coin.class);
                coins.add(coin);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return coins;
    }

    private void getManyCoins(List<String> coinIdsList, boolean isSaveData, @NonNull RetrofitResponseListener listener) {
        // The body is {"coinIds":[...]}: org.json turns the list into an array, and the text is
        // then parsed again into the Gson JsonObject that Retrofit sends. It is built on the
        // caller's thread, before the executor runs.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("coinIds", coinIdsList);
        JSONObject jsonObject = new JSONObject(jsonParams);
        JsonObject requestObject = (JsonObject) JsonParser.parseString(jsonObject.toString());
        executor.execute(()-> apiInterface.getManyCoins(requestObject)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // Parsing, the DAO save and the listener call are moved off the Retrofit
                        // callback thread onto the executor.
                        executor.execute(()-> {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    String responseString = response.body().toString();
                                    Log.d("Tag"," getManyCoins "+responseString);
                                    List<Coin> list = createManyCoinsList(responseString);
                                    if (isSaveData) {
                                        coinDao.saveCoinsList(list);
                                    }
                                    listener.onSuccess(list);
                                } else
                                    listener.onSuccess(null);
                            } else {
                                listener.onFailure();
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        Log.d("Tag"," getManyCoins Fail  "+t.toString());
                        // A network or conversion error is reported without the Throwable, which
                        // only goes to the log.
                        listener.onFailure();
                    }
                }));
    }

    private void getCoinsList(Context context, int offset, int limit, String search, boolean isSaveData, @NonNull RetrofitResponseListener listener) {
        // offset and limit are sent as strings, and the inverse of isSaveData is the last
        // argument, so a saved request sends false and an unsaved one sends true.
        executor.execute(()-> apiInterface.getCoinsList(String.valueOf(offset), String.valueOf(limit), search,  !isSaveData)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        executor.execute(()-> {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    String responseString = response.body().toString();
                                    // Cached coins are cleared, before parsing, only when a saved
                                    // first page of the whole list replaces them; other pages and
                                    // name searches add to them.
                                    if (isSaveData && offset == 0 && search.isEmpty()) coinDao.deleteCoins();
                                    // Parsing also rewrites the stored total count, whether or not
                                    // this page is saved.
                                    List<Coin> list = createCoinsList(context, responseString);
                                    Log.d("Tag","saveCoinsList coins size "+list.size()+" is Save data "+ isSaveData);
                                    if (isSaveData){
                                        coinDao.saveCoinsList(list);
                                    }
                                    listener.onSuccess(list);
                                } else
                                    listener.onSuccess(null);
                            } else {
                                listener.onFailure();
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        listener.onFailure();
                    }
                }));
    }

    /**
     * These reads call the DAO synchronously and block the caller until it returns.
     */
    public List<Coin> getCoinsListFromDB() {
        return coinDao.getAllCoins();
    }

    public Coin getCoinByIdFromDB(String id) {
        return coinDao.getCoinById(id);
    }

    public List<Coin> getCoinsByIdsFromDB(List<String> ids) {
        return coinDao.getCoinsByIds(ids);
    }

    /**
     * The input is passed unchanged to the DAO's name query.
     */
    public List<Coin> getCoinsByNameFromDB(String inputString) {
        return coinDao.getCoinsByName(inputString);
    }


    /**
     * search goes into the same search slot as getCoinsByNameFromServer, so the two methods send
     * identical requests.
     */
    public void getCoinsListFromServer(Context context, int offset, int limit,String search, boolean isSave, RetrofitResponseListener listener) {
        getCoinsList(context, offset, limit,search , isSave, listener);
    }

    public void getCoinsByNameFromServer(Context context, int offset, int limit,String search, boolean isSave, RetrofitResponseListener listener) {
        getCoinsList(context, offset, limit,search, isSave, listener);
    }

    /**
     * Clears the whole coin table on the caller's thread, regardless of any request still in
     * flight.
     */
    public void deleteAllCoinsFromDB() {
        coinDao.deleteCoins();
    }

    /**
     * Unlike the list calls, the batch fetch does not update the stored total count.
     */
    public void getCoinsByIdsFromServer(List<String> ids, boolean isSave, RetrofitResponseListener listener) {
        getManyCoins(ids, isSave, listener);
    }
}
