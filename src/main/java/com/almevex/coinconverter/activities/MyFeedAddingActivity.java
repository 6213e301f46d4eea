/*
 * Lets the user choose which news sources make up their feed, showing added and not-added sources
 * in two expandable grids. onCreate builds a Retrofit client, and then getMyFeedList fetches the
 * user's sources asynchronously. The response hands two name arrays and a name-to-added map to
 * setGridViewAdapter, which the search filter also calls to rebuild both grids. The first-loaded
 * arrays stay as the base for searching, while addedSources tracks the added list currently shown.
 * On leaving, the shown list is compared with the loaded one to decide whether to set result code
 * 18.
 */
package com.almevex.coinconverter.activities;

import EvvoLor.MyFeedSources;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.ExpandableGridView.ExpandableGridView;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.myFeed.MyFeedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyFeedAddingActivity extends BaseActivity {

    /**
     * Count of added sources from the first successful response, and -1 until then. Later
     * responses never change it, because time guards the assignment.
     */
    private int initialAddedCount = -1;
    protected MyFeedAdapter addedAdapter;
    protected MyFeedAdapter notAddedAdapter;
    private ExpandableGridView addedList;
    private ExpandableGridView notAddedList;
    private ProgressBar bar;
    private ImageView searchButton;
    private TextView cancelTv;
    private Map<String, Boolean> myMap;
    private SearchView searchView;
    private float xDensity;
    private float yDensity;
    /**
     * Stays 0 until the first response records initialAddedCount, then becomes 1.
     */
    private int time = 0;
    private String searchText;
    private ApiInterface apiInterface;
    private String[] firstArrayOfAdded;
    private String[] firstArrayOfNotAdded;
    /**
     * The added names last passed to setGridViewAdapter, which may be a filtered subset while a
     * search is active.
     */
    private String[] addedSources;
    private ImageView backButton;
    /**
     * While false, both the system back press and the toolbar back button are ignored entirely.
     */
    public boolean canClickBack = true;
    private OkHttpClient.Builder builder;
    private OkHttpClient client;

    /**
     * Result 18 is set only when the shown added list differs from the loaded one. If its length
     * equals initialAddedCount, names are compared by position with firstArrayOfAdded, and the
     * first mismatch sets 18. Otherwise 18 is always set, with a length_0 extra of 0 when nothing
     * is added. For example, loaded [a, b] and shown [a, c] gives 18, and shown [] gives 18 with
     * length_0.
     */
    @Override
    public void onBackPressed() {
        if (canClickBack) {
            // addedSources is null until the first response arrives, so leaving earlier finishes
            // with no result set.
            if (addedSources != null) {
                if (addedSources.length == initialAddedCount) {
                    for (int x = 0; x < addedSources.length; x++) {
                        if (!Objects.equals(addedSources[x], firstArrayOfAdded[x])) {
                            setResult(18);
                            break;
                        }
                    }
                } else {
                    if (addedSources.length == 0) {
                        setResult(18, new Intent().putExtra("length_0", 0));
                    } else {
                        setResult(18);
                    }
                }
            }
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed_adding);
        setSupportActionBar(findViewById(R.id.toolbar));
        // apiInterface must exist before getMyFeedList runs at the end of onCreate and before any
        // adapter receives it.
        initApi();
        updateNavSelection(1);
        // The densities are computed before any adapter is built, because every MyFeedAdapter
        // takes them.
        getDisplaySize();
        if (savedInstanceState != null) {
            // Restores the lists and search text saved by onSaveInstanceState; a bundle without
            // the addedList key is ignored.
            if (savedInstanceState.getStringArray("addedList") != null) {
                firstArrayOfAdded = savedInstanceState.getStringArray("addedList");
                firstArrayOfNotAdded = savedInstanceState.getStringArray("notAddedList");
                searchText = savedInstanceState.getString("searchedText", "");
            }
        }
        addedList = findViewById(R.id.grid_for_myFeed_added);
        notAddedList = findViewById(R.id.grid_for_myFeed_notAdded);
        bar = findViewById(R.id.progress_bar_myFeed);
        addedList.setExpanded(true);
        notAddedList.setExpanded(true);
        searchButton = findViewById(R.id.newsSearch_iv);
        cancelTv = findViewById(R.id.cancel_button);
        searchView = findViewById(R.id.searchView);
        // Opening the search swaps the search icon for the query box and cancel label; cancel
        // reverses this.
        searchButton.setOnClickListener(v -> {
            searchView.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.GONE);
        });
        cancelTv.setOnClickListener(v -> {
            searchButton.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            // Clearing the query fires onQueryTextChange with an empty string, which every name
            // contains, so both grids show the full lists again.
            searchView.setQuery("", false);
            cancelTv.setVisibility(View.GONE);
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                ArrayList<String> sentAddedArray = new ArrayList<>();
                ArrayList<String> sentNotAddedArray = new ArrayList<>();
                searchText = s;
                // myMap is only set by setGridViewAdapter, so typing before the first response
                // arrives does nothing.
                if (myMap == null) return false;
                // The first lists name every source; myMap holds whether each is added now.
                for (String searchAdded : firstArrayOfAdded) {
                    // The match is a case-sensitive substring test: "new" matches "newsfeed" but
                    // not "News".
                    if (searchAdded.contains(searchText)) {
                        (myMap.get(searchAdded) ? sentAddedArray : sentNotAddedArray).add(searchAdded);
                    }
                }
                for (String searchNotAdded : firstArrayOfNotAdded) {
                    if (searchNotAdded.contains(searchText)) {
                        (myMap.get(searchNotAdded) ? sentAddedArray : sentNotAddedArray).add(searchNotAdded);
                    }
                }
                // Both adapters are rebuilt from scratch on every keystroke, using the current
                // added state in myMap.
                setGridViewAdapter(sentAddedArray.toArray(new String[sentAddedArray.size()]), sentNotAddedArray.toArray(new String[sentNotAddedArray.size()]), myMap);
                return false;
            }
        });
        backButton = findViewById(R.id.back_button);
        // Applies the same result logic as onBackPressed before finishing.
        backButton.setOnClickListener(view -> {
            if (canClickBack) {
                if (addedSources != null) {
                    if (addedSources.length == initialAddedCount) {
                        for (int x = 0; x < addedSources.length; x++) {
                            if (!Objects.equals(addedSources[x], firstArrayOfAdded[x])) {
                                setResult(18);
                                break;
                            }
                        }
                    }else {
                        if (addedSources.length == 0) {
                            setResult(18 , new Intent().putExtra("length_0",0));
                        } else {
                            setResult(18);
                        }
                    }
                }
                finish();

            }
        });
        getMyFeedList();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the lists as loaded, not the filtered ones on screen.
        outState.putStringArray("addedList", firstArrayOfAdded);
        outState.putStringArray("notAddedList", firstArrayOfNotAdded);
        outState.putString("searchedText", searchText);
    }

    /**
     * Replaces both grid adapters, passing mode 0 for the added grid and 1 for the not-added grid.
     * A null array hides its grid instead of building an adapter. It also stores the added array
     * and map used by the back handlers and the search filter.
     */
    public void setGridViewAdapter(String[] added, String[] notAdded, Map<String, Boolean> myMap) {
        addedSources = added;
        this.myMap = myMap;
        if (addedSources != null) {
            addedAdapter = new MyFeedAdapter(this, added, xDensity, yDensity, myMap, apiInterface, 0);
            addedList.setAdapter(addedAdapter);
        } else {
            addedList.setVisibility(View.GONE);
        }
        if(notAdded != null) {
            notAddedAdapter = new MyFeedAdapter(this, notAdded, xDensity, yDensity, myMap, apiInterface, 1);
            notAddedList.setAdapter(notAddedAdapter);
        } else {
            notAddedList.setVisibility(View.GONE);
        }
    }

    private void getDisplaySize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts pixels to density-independent units; for example, 1080 px wide at density 2.625
        // gives about 411.4.
        xDensity = displayMetrics.widthPixels / getBaseContext().getResources().getDisplayMetrics().density;
        yDensity = displayMetrics.heightPixels / getBaseContext().getResources().getDisplayMetrics().density;
    }

    private void initApi() {
        builder = new OkHttpClient.Builder();
        client = builder.build();
        // The base URL comes from the build configuration, and Gson parses the JSON bodies.
        apiInterface = new Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(ApiInterface.class);
    }

    public void getMyFeedList() {
        // The request is keyed by the uId stored in shared preferences. On Android, Retrofit runs
        // these callbacks on the main thread, so views are updated directly.
        apiInterface.getNewsSource(Global.getSharedPrefString(this, "uId")).enqueue(new Callback<MyFeedSources>() {
            @Override
            public void onResponse(Call<MyFeedSources> call, Response<MyFeedSources> response) {
                bar.setVisibility(View.GONE);
                // A missing body, as with a non-success status, is sent through onFailure wrapped
                // in an HttpException.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Only the non-empty names are kept, so the array is sized to them.
                int size = 0;
                for (String j : response.body().getData().getAdded())
                    if (j != null && !j.isEmpty()) size++;
                // For example, added [a, "", null, b] gives size 2 and addedArray [a, b].
                String[] addedArray = new String[size];
                firstArrayOfAdded = addedArray;
                int m = 0;
                int n = 0;
                firstArrayOfNotAdded = new String[response.body().getData().getAll().length];
                // Only the first response records the baseline count that the back handlers
                // compare against.
                if (time == 0) {
                    initialAddedCount = addedArray.length;
                    time = 1;
                }
                Map<String, Boolean> boolMap = new HashMap<>();
                for (String j : response.body().getData().getAdded()) {
                    if (j != null && !j.isEmpty()) {
                        addedArray[m] = j;
                        boolMap.put(j, true);
                        m++;
                    }
                }
                // Entries of the full list are copied as they are, with no null or empty
                // filtering, and each is mapped to false.
                for (String k : response.body().getData().getAll()) {
                    firstArrayOfNotAdded[n] = k;
                    boolMap.put(k, false);
                    n++;
                }

                setGridViewAdapter(addedArray, firstArrayOfNotAdded, boolMap);
            }

            @Override
            public void onFailure(Call<MyFeedSources> call, Throwable t) {
                // Hides the spinner and shows a no-connection toast, whether the cause was a
                // network error or an empty body.
                bar.setVisibility(View.GONE);
                Toast.makeText(MyFeedAddingActivity.this, R.string.no_connection, Toast.LENGTH_SHORT).show();
                Log.v("Errrrror", String.valueOf(t.getMessage()));
            }
        });
    }
}
