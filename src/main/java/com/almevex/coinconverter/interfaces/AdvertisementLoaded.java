/*
 * Callback through which AdvertisementRepo hands a parsed Advertisement, possibly null, to its
 * caller.
 */
package com.almevex.coinconverter.interfaces;

import com.almevex.coinconverter.database.entity.Advertisement;

public interface AdvertisementLoaded {
    void initAd(Advertisement advertisement);
    void hideAD();
    void showAD();
}
