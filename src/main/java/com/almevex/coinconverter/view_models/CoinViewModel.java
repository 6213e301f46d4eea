/*
 * View model that forwards coin list, lookup-by-id and search-by-name requests to CoinRepo. The
 * FromDB methods return lists synchronously, and the FromServer methods deliver results through a
 * RetrofitResponseListener.
 */
package com.almevex.coinconverter.view_models;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;
import com.almevex.coinconverter.repositories.CoinRepo;

import java.util.List;

import javax.inject.Inject;

public class CoinViewModel extends ViewModel {

    private final CoinRepo coinRepo;

    @Inject
    public CoinViewModel(CoinRepo coinRepo) {
        this.coinRepo = coinRepo;
    }

    public void deleteAllCoinsFromDB() {
        coinRepo.deleteAllCoinsFromDB();
    }

    /**
     * Maps to the repo's getCoinsListFromDB.
     */
    public List<Coin> getAllCoinsFromDB() {
        return coinRepo.getCoinsListFromDB();
    }

    /**
     * Maps to getCoinsListFromServer, passing offset, limit and search through for paging and
     * filtering.
     */
    public void getAllCoinsFromServer(Context context, int offset, int limit, String search, boolean isSave, RetrofitResponseListener listener) {
        coinRepo.getCoinsListFromServer(context, offset, limit, search, isSave, listener);
    }

    public List<Coin> getCoinsByIdsFromDB(List<String> ids) {
        return coinRepo.getCoinsByIdsFromDB(ids);
    }

    /**
     * isSave and the id list go to the repo unchanged.
     */
    public void getCoinsByIdsFromServer(List<String> ids, boolean isSave, RetrofitResponseListener listener) {
        coinRepo.getCoinsByIdsFromServer(ids, isSave, listener);
    }

    public List<Coin> getCoinsByNameFromDB(String key) {
        return coinRepo.getCoinsByNameFromDB(key);
    }

    /**
     * Same paging parameters as the full-list call, but filtered by key.
     */
    public void getCoinsByNameFromServer(Context context, int offset, int limit, String key, boolean isSave, RetrofitResponseListener listener) {
        coinRepo.getCoinsByNameFromServer(context, offset, limit, key, isSave, listener);
    }
}
