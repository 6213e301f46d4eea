/*
 * List-load callback; AdvertisementRepo passes null to onSuccess when the reply body is missing.
 */
package com.almevex.coinconverter.interfaces;

import java.util.List;

public interface RetrofitResponseListener {
    <T> void onSuccess(List<T> loadedList);
    void onFailure();
}
