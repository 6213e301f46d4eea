/*
 * View model that forwards device registration, fiat currency, news and subscription calls to
 * GlobalRepo. Methods with a FromDB suffix return data synchronously. Server methods and the
 * subscription calls report through a RetrofitResponseListener, and the saveToDB flags are passed
 * to the repo unchanged.
 */
package com.almevex.coinconverter.view_models;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.almevex.coinconverter.database.entity.Fiat;
import com.almevex.coinconverter.database.entity.News;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;
import com.almevex.coinconverter.repositories.GlobalRepo;

import java.util.List;

import javax.inject.Inject;

public class GlobalViewModel extends ViewModel {

    private final GlobalRepo globalRepo;

    @Inject
    public GlobalViewModel(GlobalRepo globalRepo) {
        this.globalRepo = globalRepo;
    }

    /**
     * This overload takes no listener; the overload below is the one that reports back.
     */
    public void requestDeviceInfo(Context context, String uid, JsonObject deviceInformation) {
        globalRepo.requestDeviceInfo(context, uid, deviceInformation);
    }

    public void requestDeviceInfo(Context context, String uid, JsonObject deviceInformation, RetrofitResponseListener listener) {
        globalRepo.requestDeviceInfo(context, uid, deviceInformation, listener);
    }

    public void deleteAllFiatsFromDB() {
        globalRepo.deleteAllFiatsFromDB();
    }

    /**
     * Looks up a single stored fiat entry by its currency string.
     */
    public Fiat getFiatByCurrencyFromDB(String currency) {
        return globalRepo.getFiatByCurrencyFromDB(currency);
    }

    public List<Fiat> getFiatsFromDB() {
        return globalRepo.getFiatsFromDB();
    }

    public void getFiatsFromServer(boolean saveToDB, RetrofitResponseListener listener) {
        globalRepo.getFiatsFromServer(saveToDB, listener);
    }

    public List<News> getNewsFromDB() {
        return globalRepo.getNewsFromDB();
    }

    public void getNewsFromServer(boolean saveToDB, RetrofitResponseListener listener) {
        globalRepo.getNewsFromServer(saveToDB, listener);
    }

    /**
     * Same shape as getNewsFromServer but calls the repo's selected-news endpoint.
     */
    public void getSelectedNewsFromServer(boolean saveToDB, RetrofitResponseListener listener) {
        globalRepo.getSelectedNewsFromServer(saveToDB, listener);
    }

    public void getSubscription(Context context, String uid, RetrofitResponseListener listener) {
        globalRepo.getSubscription(context, uid, listener);
    }

    /**
     * Sends the given JSON for the uid, and the repo reports the outcome through the listener.
     */
    public void sendSubscriptionData(Context context, String uid, JsonObject jsonObject, RetrofitResponseListener listener) {
        globalRepo.sendSubscriptionData(context, uid, jsonObject, listener);
    }
}
