/*
 * Started service that waits for a network and then fetches startup data. onCreate gets the
 * ConnectivityManager, which onStartCommand uses to register a callback and onDestroy uses to
 * unregister it. When a network becomes available, the callback requests advertisements if
 * CoinConverterActivity's static list is empty and shares a non-empty result with the static lists
 * of three activities. If Constants.PRODUCT_DETAILS_LIST is empty, it also starts a BillingManager
 * subscription call and stops the service. When that list is already filled, nothing stops the
 * service, and the callback stays registered.
 */
package com.almevex.coinconverter.LiveData;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SelectedNewsActivity;
import com.almevex.coinconverter.billing.BillingManager;
import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.List;

public class InternetService extends Service {

    ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        connectivityManager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("onDesstroy", "DESTROYED");
        if (networkCallback != null) connectivityManager.unregisterNetworkCallback(networkCallback);


    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only runs when it is started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every onStartCommand registers a callback in place of the previous one, which onDestroy
        // unregisters. onAvailable can fire for each network that comes up, so the loads below may
        // run more than once.
        if (networkCallback != null) connectivityManager.unregisterNetworkCallback(networkCallback);
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().build(),
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);

                        // An empty list is the only trigger for a fetch. The list must be
                        // non-null, or size() throws.
                        if (CoinConverterActivity.advertsList.size() == 0) {
                            Global.advertisementViewModel.getAdvertsList(new RetrofitResponseListener() {
                                @Override
                                public <T> void onSuccess(List<T> response) {
                                    if (response != null) {
                                        if (!response.isEmpty()) {
                                            // One response list object is assigned to all three
                                            // activities, so a change made through one is seen by
                                            // the others. A null or empty response leaves the
                                            // lists empty, so the next onAvailable tries again.
                                            CoinConverterActivity.advertsList = (List<Advertisement>) response;
                                            NewsActivity.advertsList = (List<Advertisement>) response;
                                            SelectedNewsActivity.advertsList = (List<Advertisement>) response;
                                        }
                                    }
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        }
                        if (Constants.PRODUCT_DETAILS_LIST.isEmpty()) {
                            new BillingManager(getApplicationContext()).sub();
                            // stopSelf leads to onDestroy, which unregisters this callback.
                            stopSelf();
                        }

                    }
                });

        return super.onStartCommand(intent, flags, startId);
    }
}
