/*
 * A search screen that shows either a fiat list or a coin list, chosen by the "key" argument from
 * newInstance. Fiat searches filter Global.ALL_FIATS_LIST in memory. Coin searches fetch pages of
 * 500 from the server through Global.coinViewModel, using the count already received as the skip,
 * and fall back to the local database when the request fails. Typing is debounced for 300 ms
 * through a Handler. Coin rows and the last query are static, so a later instance can resume
 * paging where an earlier one stopped. onAttach and onDetach toggle the host activity's searchOpen
 * flag.
 */
package com.almevex.coinconverter.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.adapters.CoinArrayAdapter;
import com.almevex.coinconverter.adapters.FiatArrayAdapter;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.database.entity.Fiat;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;
import com.almevex.coinconverter.listeners.PaginationListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SearchFragment extends Fragment {

    /**
     * Static, so every instance shares it. It is handed to CoinArrayAdapter, and clearList empties
     * it before calling notifyDataSetChanged. A null element at its end is treated by
     * initCoinsList as the loading row.
     */
    private static final List<Coin> coinsList = new ArrayList<>();
    /**
     * Last coin query, kept across instances; initCoinsList resets it to "" and reloads when it is
     * not empty.
     */
    private static String textQuery = "";
    /**
     * Reused buffer holding the page currently being appended, so addItems gets only the new rows.
     */
    private final ArrayList<Coin> tempList = new ArrayList<>();
    @BindView(R.id.coin_list)
    @SuppressLint("NonConstantResourceId")
    RecyclerView recyclerView;
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * Number of coins received so far; it doubles as the skip for the next request.
     */
    private int itemCount = 0;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private ProgressBar progressBar;
    /**
     * Server-side total read from the "allCoinsListSize" preference on success and set to 0 on
     * failure; totalPage is derived from it.
     */
    private int allCoinsListSize = 0;
    private TextView notFound;
    private View view;
    /**
     * Set on each keystroke; the delayed callback clears it, so the second searchCoin call
     * performs the search instead of rescheduling.
     */
    private boolean isChangeQueryText;
    private final Handler mHandler = new Handler();
    private CoinArrayAdapter coinArrayAdapter;
    private FiatArrayAdapter fiatArrayAdapter;
    private Context context;

    public SearchFragment() {
    }


    /**
     * Resets all paging state to the first page and shows the progress bar; notFound must already
     * be found, so this only runs after onCreateView.
     */
    private void clearList() {
        Log.d("Tag", "clearList ");

        coinsList.clear();
        allCoinsListSize = 0;
        totalPage = 1;
        itemCount = 0;
        currentPage = PaginationListener.PAGE_START;
        if (coinArrayAdapter != null) {
            coinArrayAdapter.notifyDataSetChanged();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        notFound.setVisibility(View.INVISIBLE);
    }

    /**
     * Requests up to 500 coins matching query, starting at skip, honouring the offline_mode
     * preference. Callbacks post their work through runOnUiThread and drop it when the fragment
     * has no activity.
     */
    private void doApiCall(int skip, String query) {
        Log.d("Tag", "doApiCall skip = " + skip + " " + query);

        Global.coinViewModel.getCoinsByNameFromServer(
                context, skip, 500,
                query,
                Global.getSharedPrefBoolean(context, "offline_mode"),
                new RetrofitResponseListener() {
                    @Override
                    public void onFailure() {
                        // A zero total makes totalPage 0, so updateArrayList marks the database
                        // results as the last page.
                        allCoinsListSize = 0;
                        List<Coin> coins = Global.coinViewModel.getCoinsByNameFromDB(query);
                        Log.d("Tag", "coins " + coins);
                        if (coins == null || coins.isEmpty()) {
                            Activity activity = getActivity();
                            if (null != activity) {
                                // Without server data or database matches the list cannot be
                                // filled, so the app returns to the splash screen.
                                activity.runOnUiThread(() -> Global.goToSplashActivity(context));
                            }
                        } else {
                            Activity activity = getActivity();
                            if (null != activity) {
                                activity.runOnUiThread(() -> updateArrayList(coins));
                            }
                        }
                    }

                    @Override
                    public <T> void onSuccess(List<T> result) {
                        Activity activity = getActivity();
                        // A non-empty query on the first page replaces the old rows; clearList is
                        // posted before updateArrayList, so it runs first.
                        if (!query.isEmpty() && totalPage <= 1) {
                            if (null != activity) {
                                activity.runOnUiThread(SearchFragment.this::clearList);
                            }
                        }
                        allCoinsListSize = Global.getSharedPrefInt(context, "allCoinsListSize");
                        // A known total with an empty page means there is nothing to add; the
                        // loading still ends as for any page
                        if ((0 != allCoinsListSize) &&
                                (result == null || result.isEmpty())) {
                            if (null != activity) {
                                activity.runOnUiThread(() -> updateArrayList(new ArrayList<>()));
                            }
                            return;
                        }

                        if (null != activity) {
                            activity.runOnUiThread(() -> {
                                // Unchecked cast: the listener is generic, and this call's results
                                // are treated as coins.
                                updateArrayList((List<Coin>) result);
                            });
                        }
                    }
                });

    }

    /**
     * Case-insensitive substring match on currency using Locale.ROOT, so for example "us" matches
     * a currency "USD" regardless of device language.
     */
    private void filterFiat(String text) {

        List<Fiat> list = new ArrayList<>();
        for (Fiat fiat : Global.ALL_FIATS_LIST) {
            if (fiat.getCurrency().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                list.add(fiat);
            } else {
                if (text.isEmpty()) {
                    list = Global.ALL_FIATS_LIST;
                }
            }
        }

        // An empty result shows the not-found text; any match hides it again.
        if (list.size() == 0) {
            Log.i("coinName_VISIBLE", String.valueOf(list.size()));
            notFound.setVisibility(View.VISIBLE);
        } else {
            Log.i("coinName_GONE", String.valueOf(list.size()));
            notFound.setVisibility(View.GONE);
        }

        fiatArrayAdapter.setFilteredData(list);
    }

    /**
     * Any key other than the four handled leaves both lists hidden.
     */
    private void init(String key) {
        switch (key) {
            case "fiat":
            case "fiat_add":
                initFiatList(key);
                break;
            case "coin_info":
            case "coin_add":
                initCoinsList(key);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initCoinsList(String key) {

        // Non-zero when an earlier instance already loaded coins into the static list.
        itemCount = coinsList.size();

        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setNestedScrollingEnabled(true);

        // Hides the keyboard on touch and returns false so scrolling still proceeds.
        recyclerView.setOnTouchListener((v, event) -> {
            Global.hideKeyboard((CoinConverterActivity) context);
            return false;
        });

        coinArrayAdapter = new CoinArrayAdapter(
                context,
                coinsList,
                key, progressBar);
        recyclerView.setAdapter(coinArrayAdapter);


        // On reaching the end, moves to the next page and requests 500 more from itemCount with
        // the current query. isLoading stays true until updateArrayList clears it, and isLastPage
        // is set there too.
        recyclerView.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            protected void onFirstVisibleItemChanged(int firstVisibleItemPosition) {
            }

            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                doApiCall(itemCount, textQuery);
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

        });

        Log.d("Tag", "textQuery" + textQuery);

        // Fresh load when nothing is cached or an earlier query was left. Resetting textQuery
        // matches the empty search box, and clearList sets itemCount to 0, so the request starts
        // at skip 0.
        if (itemCount == 0 || !textQuery.isEmpty()) {

            progressBar.setVisibility(View.VISIBLE);
            textQuery = "";
            clearList();
            doApiCall(itemCount, textQuery);
        } else {

            // Resume paging from rows kept in the static list. A loading row at the end is not
            // counted: 1000 cached coins and the loading row give itemCount 1000 and currentPage
            // 1000 / 500 = 2. itemCount is also the skip for the next request.
            currentPage = (coinsList.get(itemCount - 1) == null ? --itemCount : itemCount) / 500;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initFiatList(String key) {

        // The adapter is built over the full list; filterFiat later replaces its data with
        // setFilteredData.
        fiatArrayAdapter = new FiatArrayAdapter(getContext(), R.layout.item_coin_array, Global.ALL_FIATS_LIST);
        ListView fiatListView = view.findViewById(R.id.fiat_list);
        fiatListView.setVisibility(View.VISIBLE);
        fiatListView.setAdapter(fiatArrayAdapter);

        fiatListView.setOnItemClickListener((parent, view, position, id) -> {
            Global.hideKeyboard(getActivity());
            Fiat fiat = fiatArrayAdapter.getItem(position);
            // The chosen fiat and the key go to the host activity, which decides what to do with
            // the selection.
            if (fiat != null && requireActivity() instanceof CoinConverterActivity) {
                ((CoinConverterActivity) requireActivity()).checkFiatListContains(fiat, key);
            }
        });

        fiatListView.setOnTouchListener((v, event) -> {
            if (context instanceof CoinConverterActivity) {
                Global.hideKeyboard((CoinConverterActivity) context);
            }
            return false;
        });
    }

    /**
     * Ties the SearchView to the activity's searchable configuration. requireNonNull fails fast if
     * the search service or activity is missing.
     */
    private void initSearchView(String key) {
        SearchView mFilter = view.findViewById(R.id.search_view);

        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        Objects.requireNonNull(searchManager);
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        mFilter.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        mFilter.setMaxWidth(Integer.MAX_VALUE);

        mFilter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returns false, so submitting leaves default handling in place; searches are
                // driven by text changes only.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onQueryTextSubmitOrChange(newText, key);
                return false;
            }
        });

        mFilter.setQueryHint(getResources().getString(R.string.search));
        mFilter.setIconifiedByDefault(false);
        mFilter.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The key is read back in onCreateView; without arguments neither list nor search view is set
     * up.
     */
    public static SearchFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    private void onQueryTextSubmitOrChange(String newText, String key) {
        switch (key) {
            case "fiat":
            case "fiat_add":
                // Filtering is skipped while the fiat list is still empty.
                if (!Global.ALL_FIATS_LIST.isEmpty()) {
                    filterFiat(newText);
                }
                break;
            case "coin_info":
            case "coin_add":
                isChangeQueryText = true;
                searchCoin(newText);
                break;
        }
    }

    /**
     * Two-phase: a keystroke cancels any pending callback and schedules a new one 300 ms later.
     * For example, typing "bt" and then "btc" 100 ms apart runs only the "btc" search, 300 ms
     * after the last key. That callback re-enters with the flag cleared, clearing the list and
     * fetching from skip 0.
     */
    private void searchCoin(String newText) {
        textQuery = newText;
        if (isChangeQueryText) {
            // Debounce typing: only search once input pauses
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(() -> {
                isChangeQueryText = false;
                searchCoin(textQuery);
            }, 300);

        } else {
            clearList();
            doApiCall(itemCount, textQuery);
        }
    }

    private void updateArrayList(List<Coin> coins) {
        // Adds the page size so the next request skips everything already shown.
        itemCount += coins.size();
        tempList.clear();
        tempList.addAll(coins);
        Log.d("Tag", "--- createArrayList allSize " + allCoinsListSize);
        // Pages needed for the total; for example 1234 coins gives ceil(2.468) = 3 pages, and a
        // total of 0 gives 0.
        totalPage = (int) Math.ceil(allCoinsListSize / 500.0);

        // Later pages first remove the loading row the previous page appended, before adding new
        // rows.
        if (currentPage != PaginationListener.PAGE_START)
            coinArrayAdapter.removeLoading();
        coinArrayAdapter.addItems(tempList);

        // While pages remain, a loading row is appended for the scroll listener to trigger on;
        // otherwise isLastPage stops further loading.
        if (currentPage < totalPage) {
            coinArrayAdapter.addLoading();
            isLastPage = false;
        } else {
            coinArrayAdapter.addLoading();
            coinArrayAdapter.removeLoading();
            isLastPage = true;
        }

        isLoading = false;
        progressBar.setVisibility(View.GONE);

        // Only shows the text; clearList hides it again before the next search.
        if (tempList.isEmpty()) {
            notFound.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAttach(@NonNull Context context1) {
        super.onAttach(context1);
        context = context1;
        ((CoinConverterActivity) context1).searchOpen = true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
// Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_search, container, false);
        // Found before init, because clearList and filterFiat set its visibility.
        notFound = view.findViewById(R.id.notFoundText);
        // Binds recyclerView before init, since initCoinsList uses it right away.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            String key = getArguments().getString("key");
            Objects.requireNonNull(key);
            init(key);
            initSearchView(key);
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Clears searchOpen and, with a network connection, an advertisement available and neither
        // purchase flag set, asks the activity to show an ad.
        if (context instanceof CoinConverterActivity) {
            ((CoinConverterActivity) context).searchOpen = false;
            if (Global.isNetworkAvailable(requireActivity())) {
                if (CoinConverterActivity.advertisement != null && !Global.getSharedPrefBoolean(context, "coinconverter_purchase") && !Global.getSharedPrefBoolean(context, "proUser")) {
                    ((CoinConverterActivity) context).showAD();
                }
            }
        }
        // Called last, so requireActivity above still has the host.
        super.onDetach();
    }

}
