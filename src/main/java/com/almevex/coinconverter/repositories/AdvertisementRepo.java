/*
 * Fetches ads and ad lists from the API and turns the JSON replies into Advertisement objects.
 * Each public call posts its Retrofit request through the injected executor. Results reach the
 * caller through AdvertisementLoaded.initAd or RetrofitResponseListener. Parsing uses org.json,
 * with Gson mapping the single-ad payload. Only getAdvertsList reports failures to its caller; the
 * ad calls do nothing on a network failure, and a JSON error gives null or a partly built list.
 */
package com.almevex.coinconverter.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.interfaces.AdvertisementLoaded;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class AdvertisementRepo {
    private final ApiInterface apiInterface;
    private final Executor executor;

    @Inject
    public AdvertisementRepo(ApiInterface apiInterface, Executor executor) {
        this.apiInterface = apiInterface;
        this.executor = executor;
    }

    /**
     * Sends an ad event for the provider and zone as a body holding the given key set to "1" plus
     * deviceType "0"; the reply is only logged.
     */
    public void updateState(String key, String providerID, String zoneID) {
        final Map<String, String> params = new HashMap<>();
        params.put(key, "1");
        params.put("deviceType","0");
        JSONObject jsonObject = new JSONObject(params);
        // The body is built with org.json and then reparsed into a Gson JsonObject, the type the
        // API call takes; a key "k" gives an object with "k":"1" and "deviceType":"0".
        JsonObject jsonObj = (JsonObject) JsonParser.parseString(jsonObject.toString());
        executor.execute(() -> apiInterface.updateAdsState(jsonObj, providerID, zoneID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d("Tag","update AD State " + response);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

            }
        }));
    }

    /**
     * Requests one ad from the endpoint built from the fixed ad and zone constants. The passed
     * advertisement only supplies the provider and zone ids copied onto the result. initAd runs
     * only when loaded is non-null and the reply is successful with a body, and it may receive
     * null if parsing fails.
     */
    public void getAD(Advertisement advertisement, AdvertisementLoaded loaded) {
        executor.execute(() -> apiInterface.getAD(Constants.AD_ENDPOINT + Constants.ZONE_ID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if(loaded != null && response.isSuccessful() && response.body() != null){
                    String jsonString = response.body().toString();
                    Advertisement ad = createAdvertisement(advertisement, jsonString);
                    loaded.initAd(ad);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

            }
        }));

    }

    /**
     * Reads the "ad" object and maps it with Gson. If the "ad" key is missing, getJSONObject
     * throws and null is returned. The provider and zone ids come from the request's advertisement
     * and overwrite any values in the payload.
     */
    private Advertisement createAdvertisement(Advertisement advertisement, String jsonString) {
        Advertisement ad = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            jsonObject = jsonObject.getJSONObject("ad");

            ad = new Gson().fromJson(jsonObject.toString(), Advertisement.class);
            ad.setProvider_id(advertisement.getProvider_id());
            ad.setZone_id(advertisement.getZone_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ad;
    }


    /**
     * A successful reply with a body gives the parsed list. A successful reply without a body
     * gives onSuccess(null). An HTTP error or a network failure gives onFailure. With a null
     * listener the request still runs, but nothing is reported.
     */
    public void getAdvertsList(RetrofitResponseListener listener) {
        executor.execute(() -> apiInterface.getAdvertsList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (listener != null) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String jsonString = response.body().toString();
                            Log.d("Tag", "getAdvertsList " + jsonString);
                            List<Advertisement> list = createAdvertsList(jsonString);
                            listener.onSuccess(list);
                        } else {
                            listener.onSuccess(null);
                        }
                    } else {
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }));
    }

    /**
     * Flattens providers into one Advertisement per zone, and a provider with no zones becomes a
     * single entry without zone fields. For example, one provider with two zones plus one with
     * none gives three entries. A missing "data" array gives an empty list, and a JSON error
     * partway through returns the entries built so far.
     */
    private List<Advertisement> createAdvertsList(String jsonString) {
        List<Advertisement> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    JSONArray zones = jsonObject.optJSONArray("zones");
                    if (zones == null || zones.length() == 0) {
                        Advertisement advert = new Advertisement();
                        advert.setProvider_id(jsonObject.optString("_id"));
                        advert.setProvider_name(jsonObject.optString("name"));
                        advert.set_native(jsonObject.optBoolean("native"));
                        advert.setTrack(jsonObject.optBoolean("track"));
                        list.add(advert);
                    } else {
                        for (int j = 0; j < zones.length(); j++) {
                            Advertisement advert = new Advertisement();
                            advert.setProvider_id(jsonObject.optString("_id"));
                            advert.setProvider_name(jsonObject.optString("name"));
                            advert.set_native(jsonObject.optBoolean("native"));
                            advert.setTrack(jsonObject.optBoolean("track"));
                            JSONObject zoneJson = zones.getJSONObject(j);
                            advert.setZone_id(zoneJson.optString("_id"));
                            advert.setZone_name(zoneJson.optString("name"));
                            list.add(advert);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Fetches a native ad for the given provider and zone and passes it to initAd under the same
     * conditions as getAD, with both ids stamped on the result.
     */
    public void getNativeAD(String providerID, String zoneID, AdvertisementLoaded loaded) {
        executor.execute(() -> apiInterface.getNativeAD(providerID, zoneID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d("Tag","get Native AD response " + response);
                if(loaded != null && response.isSuccessful() && response.body() != null){
                    String jsonString = response.body().toString();
                    Advertisement advertisement = createNativeAdvertisement(providerID, zoneID, jsonString);
                    loaded.initAd(advertisement);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

            }
        }));
    }

    /**
     * Missing string fields become empty strings through optString. The thumbnail is the icon name
     * appended to a fixed image base path, so a missing icon leaves only the base path. A body
     * without a "data" object gives null, which initAd ignores.
     */
    private Advertisement createNativeAdvertisement(String providerID, String zoneID, String jsonString) {
        Advertisement advertisement = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            jsonObject = jsonObject.getJSONObject("data");
            advertisement = new Advertisement();

            advertisement.setProvider_id(providerID);
            advertisement.setZone_id(zoneID);

            advertisement.setTitle(jsonObject.optString("title"));
            advertisement.setDescriptionShort(jsonObject.optString("shortDesc"));
            advertisement.setDescription(jsonObject.optString("desc"));
            advertisement.setUrl(jsonObject.optString("url"));
            advertisement.setCtaButton(jsonObject.optString("btnName"));
            advertisement.setThumbnail(BuildConfig.BASE_URL + "images/ads/" + jsonObject.optString("icon"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return advertisement;
    }

    /**
     * Calls the given impression URL and only logs the outcome; a null URL sends nothing.
     */
    public void requestImpression(String url) {
        if (url != null) {
            executor.execute(() -> apiInterface.requestImpression(url).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    Log.d("Tag", "requestImpression " + response);
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    Log.d("Tag", "requestImpression Fail" + t.getMessage());
                }
            }));
        }
    }
}
