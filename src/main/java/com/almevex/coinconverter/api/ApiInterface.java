/*
 * Declares the Retrofit HTTP endpoints the app calls: adverts and their stats, coin and fiat price
 * data, news with per-user like, bookmark and source actions, and subscription reporting. Most
 * methods return a Call of a Gson JsonObject that callers parse themselves, while the news-tab,
 * single-article and sources calls convert straight into model classes. Methods that take an @Url
 * string send the request to that address instead of to a fixed path.
 */
package com.almevex.coinconverter.api;

import EvvoLor.MyFeedSources;
import EvvoLor.SelectedNews;
import EvvoLor.mNews;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET("api/adverts/list")
    Call<JsonObject> getAdvertsList();

    /**
     * The caller supplies the full address, and Retrofit uses it in place of a path relative to
     * the base URL.
     */
    @GET
    Call<JsonObject> getSubscription(@Url String url);

    @GET("api/adverts/{id}/{zoneId}/getParams")
    Call<JsonObject> getNativeAD(@Path("id") String id, @Path("zoneId") String zoneId);

    @GET
    Call<JsonObject> getAD(@Url String url);

    @PUT("api/adverts/{id}/{zoneId}/updateStats")
    Call<JsonObject> updateAdsState(@Body JsonObject jsonObject, @Path("id") String id, @Path("zoneId") String zoneId);

    @POST
    Call<JsonObject> requestDeviceInfo(@Url String url, @Body JsonObject jsonObject);

    /**
     * Call<Void> means only the response status matters; no body is converted.
     */
    @GET
    Call<Void> requestImpression(@Url String url);

    /**
     * Paths that begin with a slash are resolved from the host root, whereas paths like
     * api/adverts/list are appended to the base URL's own path. skip and limit page through the
     * list, and shortList is sent as true or false.
     */
    @GET("/api/coin/list")
    Call<JsonObject> getCoinsList(@Query("skip") String skip, @Query("limit") String limit,
                                  @Query("search") String search, @Query("short") boolean shortList);

    @GET("/api/fiats")
    Call<JsonObject> getFiats();

    @POST("/api/coin/manyCoin")
    Call<JsonObject> getManyCoins(@Body JsonObject coins);

    @GET("/api/coin/getHistory/{coinId}/{period}")
    Call<JsonObject> getCoinHistory(@Path("coinId") String coinId, @Path("period") String period);

    @POST
    Call<JsonObject> sendSubscriptionData(@Url String url, @Body JsonObject jsonObject);

    @GET("/api/news/{uid}/list")
    Call<JsonObject> getNewsList(@Path("uid") String uid, @Query("skip") String skip,
                                                 @Query("limit") String limit, @Query("search") String search);
    /**
     * Same endpoint as getNewsList, but it adds a tab filter and converts the response to mNews. A
     * null tab leaves that query parameter out, because Retrofit omits null query values.
     */
    @GET("/api/news/{uid}/list")
    Call<mNews> getNewsTabList(@Path("uid") String uid, @Query("skip") String skip,
                                 @Query("limit") String limit, @Query("search") String search,
                                 @Query("tab") Integer tab);

    @GET("api/news/{newsId}")
    Call<SelectedNews> getSelectedNews(@Path("newsId") String newsId);

    @PATCH("/api/news/{id}/watched")
    Call<JsonObject> patchNewsWatched(@Path("id") String id);

    /**
     * Like and unlike, and bookmark and unbookmark below, are separate PUT paths rather than one
     * toggle, so the caller must pick the call that matches the new state.
     */
    @PUT("/api/news/{id}/{uid}/like")
    Call<JsonObject> putNewsLiked(
            @Path("id") String id,
            @Path("uid") String uid
    );

    @PUT("/api/news/{id}/{uid}/unlike")
    Call<JsonObject> putNewsUnliked(
            @Path("id") String id,
            @Path("uid") String uid
    );

    @PUT("/api/news/{id}/{uid}/bookmark")
    Call<JsonObject> putNewsBookmarked(@Path("id") String id, @Path("uid") String uid);

    @PUT("/api/news/{id}/{uid}/unbookmark")
    Call<JsonObject> putNewsUnbookmarked(@Path("id") String id, @Path("uid") String uid);

    @GET("/api/news/{uid}/sources")
    Call<MyFeedSources> getNewsSource(@Path("uid") String uid);

    /**
     * The source to follow or drop is sent as a query parameter, not in the body.
     */
    @PUT("/api/news/{uid}/addSource")
    Call<JsonObject> putNewsAdded(@Path("uid") String uid, @Query("source") String source);

    @PUT("/api/news/{uid}/removeSource")
    Call<JsonObject> putNewsRemoved(@Path("uid") String uid, @Query("source") String source);
}
