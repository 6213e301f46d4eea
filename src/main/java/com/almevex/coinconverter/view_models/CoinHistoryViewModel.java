/*
 * View model that hands coin price-history requests to CoinHistoryRepo. Database calls return
 * synchronously, while the server call reports through a RetrofitResponseListener.
 */
package com.almevex.coinconverter.view_models;

import androidx.lifecycle.ViewModel;

import com.almevex.coinconverter.database.entity.GraphModel;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;
import com.almevex.coinconverter.repositories.CoinHistoryRepo;

import java.util.List;

import javax.inject.Inject;

public class CoinHistoryViewModel extends ViewModel {

    private CoinHistoryRepo coinHistoryRepo;

    @Inject
    public CoinHistoryViewModel(CoinHistoryRepo coinHistoryRepo) {
        this.coinHistoryRepo = coinHistoryRepo;
    }

    public void deleteCoinHistoryFromDB() {
        coinHistoryRepo.deleteCoinHistoryFromDB();
    }

    /**
     * Returns the repo's stored points for one coin and interval, with no network call.
     */
    public List<GraphModel> getCoinHistoryFromDB(String objectId, String interval) {
        return coinHistoryRepo.getCoinHistoryFromDB(objectId, interval);
    }

    /**
     * The isSave flag is passed to the repo unchanged.
     */
    public void getCoinHistoryFromServer(String coinId, String interval, boolean isSave, RetrofitResponseListener listener) {
        coinHistoryRepo.getCoinHistoryFromServer(coinId, interval, isSave, listener);
    }
}
