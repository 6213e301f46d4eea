/*
 * Fetches a coin's price history for one interval from the API, turns the "data" array of the JSON
 * body into GraphModel rows tagged with the coin and interval, and can store them through the DAO
 * before handing them to a listener. The request is started on the injected executor and finished
 * in a Retrofit callback. The DB read and the delete run straight on the caller's thread.
 */
package com.almevex.coinconverter.repositories;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.dao.CoinHistoryDao;
import com.almevex.coinconverter.database.entity.GraphModel;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.ArrayList;
import java.util.List;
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
public class CoinHistoryRepo {

    private final CoinHistoryDao coinHistoryDao;
    private final ApiInterface apiInterface;
    /**
     * Only starts the request here; the response callback, including the DAO save, runs wherever
     * Retrofit delivers it.
     */
    private final Executor executor;

    @Inject
    public CoinHistoryRepo(ApiInterface apiInterface, CoinHistoryDao coinHistoryDao, Executor executor) {
        this.apiInterface = apiInterface;
        this.coinHistoryDao = coinHistoryDao;
        this.executor = executor;
    }

    /**
     * A missing or non-array "data" gives an empty list, and a JSONException (unparsable body or
     * bad element) returns the rows built so far. Each id is coinId + interval + index, so coin
     * "bitcoin" with interval "24h" gives "bitcoin24h0", "bitcoin24h1" and so on, and the same ids
     * come back on every fetch of that pair.
     */
    private List<GraphModel> createHistoryList(String response, String coinId, String interval) {
        List<GraphModel> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            Gson gson = new Gson();
            GraphModel graphModel;
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    graphModel = gson.fromJson(jsonArray.getJSONObject(i).toString(),GraphModel.class);
                    graphModel.setCoinId(coinId);
                    graphModel.setPeriod(interval);
                    graphModel.setId(coinId.concat(interval).concat(String.valueOf(i)));
                    list.add(graphModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    private void getCoinHistory(String coinId, String interval,boolean isSave, RetrofitResponseListener listener) {
        executor.execute(() -> apiInterface.getCoinHistory(coinId, interval)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // With a null listener nothing happens at all, not even the save.
                        if (listener != null) {
                            if (response.isSuccessful()) {
                                // A successful call with no body reports success with null rather
                                // than an empty list.
                                if (response.body() != null) {
                                    String responseString = response.body().toString();
                                    List<GraphModel> list = createHistoryList(responseString, coinId, interval);
                                    // The save comes before the listener call, so the listener is
                                    // told only after the DAO call returns.
                                    if (isSave){
                                        coinHistoryDao.save(list);
                                    }
                                    listener.onSuccess(list);
                                } else
                                    listener.onSuccess(null);
                            } else
                                listener.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // Network and conversion errors reach the listener as the same onFailure
                        // as non-2xx responses, and the Throwable is not passed on.
                        if (listener != null)
                            listener.onFailure();
                    }
                }));
    }


    /**
     * Synchronous DAO query on the calling thread, with no network access.
     */
    public List<GraphModel> getCoinHistoryFromDB(String coinId,String interval){
        return coinHistoryDao.getCoinHistory(coinId, interval);
    }

    public void getCoinHistoryFromServer(String coinId, String interval, boolean isSave, RetrofitResponseListener listener) {
        getCoinHistory(coinId, interval, isSave, listener);
    }

    public void deleteCoinHistoryFromDB(){
        coinHistoryDao.deleteCoinHistory();
    }


}
