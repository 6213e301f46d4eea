/*
 * Thin view model that passes each advertisement request straight through to AdvertisementRepo.
 * Results come back through the AdvertisementLoaded or RetrofitResponseListener callbacks, not as
 * return values.
 */
package com.almevex.coinconverter.view_models;

import androidx.lifecycle.ViewModel;

import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.interfaces.AdvertisementLoaded;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;
import com.almevex.coinconverter.repositories.AdvertisementRepo;

import javax.inject.Inject;

public class AdvertisementViewModel extends ViewModel {

    private final AdvertisementRepo advertisementRepo;

    @Inject
    public AdvertisementViewModel(AdvertisementRepo advertisementRepo) {
        this.advertisementRepo = advertisementRepo;
    }

    public void getAD(Advertisement advertisement, AdvertisementLoaded advertisementLoaded) {
        advertisementRepo.getAD(advertisement, advertisementLoaded);
    }

    public void getAdvertsList(RetrofitResponseListener listener) {
        advertisementRepo.getAdvertsList(listener);
    }

    /**
     * Takes a provider and zone pair that identifies which native advertisement to load.
     */
    public void getNativeAD(String providerID, String zoneID, AdvertisementLoaded advertisementLoaded) {
        advertisementRepo.getNativeAD(providerID, zoneID, advertisementLoaded);
    }

    public void requestImpression(String url) {
        advertisementRepo.requestImpression(url);
    }

    /**
     * Forwards to the repo's updateState with the arguments in the same order.
     */
    public void updateADState(String key, String providerID, String zoneID) {
        advertisementRepo.updateState(key, providerID, zoneID);
    }
}
