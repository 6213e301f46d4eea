/*
 * Connects screens to the global view model. Each method asks it to load news, selected news or
 * fiat currencies, passing the offline_mode preference, then copies a non-empty result into the
 * shared Global list and hands it to the caller's listener. A null or empty result counts as
 * failure and sends the user to the splash activity, except for the fiat load when the splash
 * screen itself is the context. The shared lists are replaced whole, so whichever load finishes
 * last decides their contents.
 */
package com.almevex.coinconverter.api;

import android.content.Context;
import android.util.Log;

import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SplashActivity;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.List;

public class ApiRequest {

    /**
     * On a server failure, only the listener's onFailure runs. The splash redirect happens only
     * when the server succeeds but returns no items.
     */
    public static void getNewsList(NewsActivity activity, RetrofitResponseListener retrofitResponseListener) {
        Log.d("test", "getNewsList news repo");
        Global.globalViewModel.getNewsFromServer(Global.getSharedPrefBoolean(activity, "offline_mode"), new RetrofitResponseListener() {
            @Override
            public void onSuccess(List list) {
                setAllNewsList(list);
            }

            @Override
            public void onFailure() {
                retrofitResponseListener.onFailure();
            }

            // Clearing before addAll makes the global list hold this response alone, instead of
            // adding to items from earlier loads.
            private <T> void setAllNewsList(List<T> list) {
                if (null != list && !list.isEmpty()) {
                    Global.ALL_NEWS_LIST.clear();
                    Global.ALL_NEWS_LIST.addAll(list);
                    if (retrofitResponseListener != null) {
                        retrofitResponseListener.onSuccess(list);
                    }
                } else {
                    if (retrofitResponseListener != null) {
                        retrofitResponseListener.onFailure();
                    }
                    Global.goToSplashActivity(activity);
                }
            }
        });
    }

    /**
     * Same flow as getNewsList, but it loads through getSelectedNewsFromServer. Its result also
     * goes into ALL_NEWS_LIST and replaces whatever getNewsList stored there.
     */
    public static void getSelectedNewsList(Context activity, RetrofitResponseListener retrofitResponseListener) {
        Log.d("test", "getNewsList news repo");
        Global.globalViewModel.getSelectedNewsFromServer(Global.getSharedPrefBoolean(activity, "offline_mode"), new RetrofitResponseListener() {
            @Override
            public void onSuccess(List list) {
                setAllNewsList(list);
            }

            @Override
            public void onFailure() {
                retrofitResponseListener.onFailure();
            }

            private <T> void setAllNewsList(List<T> list) {
                if (null != list && !list.isEmpty()) {
                    Global.ALL_NEWS_LIST.clear();
                    Global.ALL_NEWS_LIST.addAll(list);
                    if (retrofitResponseListener != null) {
                        retrofitResponseListener.onSuccess(list);
                    }
                } else {
                    if (retrofitResponseListener != null) {
                        retrofitResponseListener.onFailure();
                    }
                    Global.goToSplashActivity(activity);
                }
            }
        });
    }

    public static void getFiatsList(Context activity, RetrofitResponseListener retrofitResponseListener) {
        Global.globalViewModel.getFiatsFromServer(Global.getSharedPrefBoolean(activity, "offline_mode"), new RetrofitResponseListener() {
            @Override
            public void onSuccess(List list) {
                setAllFiatsList(list);
            }

            @Override
            public void onFailure() {
                // For fiats, a server failure falls back to the database copy. Only if that is
                // also empty does the listener see onFailure and, outside the splash screen
                // itself, the splash screen open.
                setAllFiatsList(Global.globalViewModel.getFiatsFromDB());
            }

            private <T> void setAllFiatsList(List<T> list) {
                if (null != list && !list.isEmpty()) {
                    Global.ALL_FIATS_LIST.clear();
                    // The unchecked cast assumes both the server path and the database path return
                    // Fiat entities. Because of erasure, a list of another type is not caught
                    // here; it fails only when an element is later read as a Fiat.
                    Global.ALL_FIATS_LIST.addAll((List<com.almevex.coinconverter.database.entity.Fiat>) list);
                    if (retrofitResponseListener != null) {
                        retrofitResponseListener.onSuccess(list);
                    }
                } else {
                    if (retrofitResponseListener != null) {
                        retrofitResponseListener.onFailure();
                    }
                    // Skipping the redirect on the splash screen keeps a failed load there from
                    // opening another splash screen on top of it.
                    if (!(activity instanceof SplashActivity)) Global.goToSplashActivity(activity);
                }
            }
        });
    }
}
