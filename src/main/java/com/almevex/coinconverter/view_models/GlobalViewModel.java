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

/**
 * Pass-through to GlobalRepo for device info, fiats, news and subscriptions. Server calls deliver
 * their results through the listener.
 */
public class GlobalViewModel extends ViewModel {

    private final GlobalRepo globalRepo;

    @Inject
    public GlobalViewModel(GlobalRepo globalRepo) {
        this.globalRepo = globalRepo;
    }

    /**
     * This overload takes no listener, so the caller gets no result callback.
     */
    public void requestDeviceInfo(Context context, String token, JsonObject deviceInformation) {
        globalRepo.requestDeviceInfo(context, token, deviceInformation);
    }

    public void requestDeviceInfo(Context context, String token, JsonObject deviceInformation, RetrofitResponseListener listener) {
        globalRepo.requestDeviceInfo(context, token, deviceInformation, listener);
    }

    public void deleteAllFiatsFromDB() {
        globalRepo.deleteAllFiatsFromDB();
    }

    public Fiat getFiatByCurrencyFromDB(String currency) {
        return globalRepo.getFiatByCurrencyFromDB(currency);
    }

    public List<Fiat> getFiatsFromDB() {
        return globalRepo.getFiatsFromDB();
    }

    public void getFiatsFromServer(boolean showProgress, RetrofitResponseListener listener) {
        globalRepo.getFiatsFromServer(showProgress, listener);
    }

    public List<News> getNewsFromDB() {
        return globalRepo.getNewsFromDB();
    }

    public void getNewsFromServer(boolean showProgress, RetrofitResponseListener listener) {
        globalRepo.getNewsFromServer(showProgress, listener);
    }

    public void getSelectedNewsFromServer(boolean showProgress, RetrofitResponseListener listener) {
        globalRepo.getSelectedNewsFromServer(showProgress, listener);
    }

    /**
     * uid and the Context are forwarded unchanged.
     */
    public void getSubscription(Context context, String uid, RetrofitResponseListener listener) {
        globalRepo.getSubscription(context, uid, listener);
    }

    /**
     * Sends jsonObject for the given uid.
     */
    public void sendSubscriptionData(Context context, String uid, JsonObject jsonObject, RetrofitResponseListener listener) {
        globalRepo.sendSubscriptionData(context, uid, jsonObject, listener);
    }
}
