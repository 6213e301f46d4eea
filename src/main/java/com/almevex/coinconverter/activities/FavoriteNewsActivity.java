/*
 * Shows the user's bookmarked news fetched from the server, with a search box that fetches again
 * on every text change. getFavoriteNewsList sends the stored uId and the search text, keeps only
 * the bookmarked results in favoriteNewsList and builds a new adapter over that list. Child
 * screens report like and bookmark changes through onActivityResult, which edits the list at the
 * index they return. A system back press returns result code 10 with size and position extras.
 */
package com.almevex.coinconverter.activities;

import EvvoLor.mNews;
import EvvoLor.mNewsAdapter;
import EvvoLor.mNewsDataResults;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.api.ApiInterface;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FavoriteNewsActivity extends AppCompatActivity {

    private ApiInterface apiInterface;
    private OkHttpClient client;
    private OkHttpClient.Builder builder;

    /**
     * Cleared and refilled on each successful response, then handed to a new adapter.
     * onActivityResult indexes into it by position.
     */
    private ArrayList<mNewsDataResults> favoriteNewsList = new ArrayList<>();

    private mNewsAdapter allFavoriteAdapter;
    private RecyclerView recyclerView;
    private ImageView backButton;
    private ImageView searchButton;
    private SearchView searchView;
    private TextView cancelText;
    private ProgressBar progressBar;

    /**
     * Size of the favourites list after the latest load. It is returned as the 'first' extra on
     * back press.
     */
    private int firstLength = 0;
    private int lastLength = 0;

    /**
     * Public field. Its value is returned as the BookmarkedValue extra when the user leaves
     * through the system back press.
     */
    public int unFavorPosition = 0;


    /**
     * Builds the Retrofit API over a default OkHttp client at BuildConfig.BASE_URL, with Gson
     * parsing. It must run before any getFavoriteNewsList call, which is why onCreate calls it
     * first.
     */
    private void initApi(){
        builder = new OkHttpClient.Builder();
        client = builder.build();

        apiInterface = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiInterface.class);
    }



    /**
     * Creates a fresh adapter on every load, replacing the previous one. It then shows the list
     * and hides the spinner that a search keystroke turned on.
     */
    private void initArrayAdapter(ArrayList<mNewsDataResults> newsDataResultsList){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        allFavoriteAdapter = new mNewsAdapter(this, newsDataResultsList, 3, 0, 0, apiInterface);
        recyclerView.setAdapter(allFavoriteAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a data intent nothing is updated, whatever the result code. Missing index extras
        // default to 0.
        if (data != null){
            int bookmarkedValue = data.getIntExtra("BookmarkedValue", 0);
            int likedValue = data.getIntExtra("LikedValue", 0);

            switch (resultCode){
                // Codes 1 and 2 set the user action to 1 or 0 and move the liked count up or down
                // by one. For example, LikedValue 2 with a count of 5 leaves item 2 at 6 under
                // code 1. The nested topNews adapter is refreshed at the same index when it
                // exists.
                case 1:
                    favoriteNewsList.get(likedValue).setUserAction(1);
                    favoriteNewsList.get(likedValue).setLiked(favoriteNewsList.get(likedValue).getLiked()+1);
                    allFavoriteAdapter.notifyItemChanged(likedValue);
                    if (allFavoriteAdapter.topNews != null){
                        allFavoriteAdapter.topNews.notifyItemChanged(likedValue);
                    }
                    break;
                case 2:
                    favoriteNewsList.get(likedValue).setUserAction(0);
                    favoriteNewsList.get(likedValue).setLiked(favoriteNewsList.get(likedValue).getLiked()-1);
                    allFavoriteAdapter.notifyItemChanged(likedValue);
                    if (allFavoriteAdapter.topNews != null){
                        allFavoriteAdapter.topNews.notifyItemChanged(likedValue);
                    }
                    break;
                // Code 3 only flags the item as bookmarked. Code 4 also removes the item, because
                // favourites lists only bookmarked entries.
                case 3:
                    favoriteNewsList.get(bookmarkedValue).setBookmarked(true);
                    if (allFavoriteAdapter.topNews != null){
                        allFavoriteAdapter.topNews.notifyItemChanged(bookmarkedValue);
                    }
                    allFavoriteAdapter.notifyItemChanged(bookmarkedValue);
                    break;
                case 4:
                    favoriteNewsList.get(bookmarkedValue).setBookmarked(false);
                    if (allFavoriteAdapter.topNews != null){
                        allFavoriteAdapter.topNews.notifyItemChanged(bookmarkedValue);
                    }
                    // After the removal, rows from that index onward are rebound, so later items
                    // pick up their shifted positions.
                    allFavoriteAdapter.getList().remove(bookmarkedValue);
                    allFavoriteAdapter.notifyItemRemoved(bookmarkedValue);
                    allFavoriteAdapter.notifyItemRangeChanged(bookmarkedValue, allFavoriteAdapter.getItemCount());
                    break;
                // Code 5 opens the search UI with the returned category as the query. setQuery can
                // also fire onQueryTextChange, which starts its own fetch for the same text next
                // to the explicit call below.
                case 5:
                    String categoryName = data.getStringExtra("categoryName");
                    searchButton.setVisibility(View.GONE);
                    cancelText.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.VISIBLE);
                    searchView.setQuery(categoryName, true);
                    getFavoriteNewsList(categoryName);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("first", firstLength);
        intent.putExtra("last", lastLength);
        intent.putExtra("BookmarkedValue", unFavorPosition);

        // setResult must come before super.onBackPressed, which finishes the activity. Code 10
        // carries firstLength as 'first', lastLength as 'last' and unFavorPosition as
        // 'BookmarkedValue'.
        setResult(10, intent);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_news);

        initApi();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Global.setActionBarTitle(this, getResources().getString(R.string.favorites));
        // The fetch starts before the views below are looked up. Its callback uses them anyway,
        // because Retrofit on Android delivers callbacks on the main thread, which is still busy
        // in onCreate.
        getFavoriteNewsList(null);

        backButton = findViewById(R.id.back);
        searchButton = findViewById(R.id.search_button);
        searchView = findViewById(R.id.search_view);
        cancelText = findViewById(R.id.cancel_button);
        recyclerView = findViewById(R.id.favorite_news_recycler);
        progressBar = findViewById(R.id.favor_progress);
        // The search button hides itself and shows the search box and a cancel label in its place.
        searchButton.setOnClickListener(v -> {
            searchButton.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        });
        cancelText.setOnClickListener(v -> {
            searchButton.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
            // Clearing a non-empty query fires onQueryTextChange with an empty string, which
            // reloads the full favourites list.
            searchView.setQuery("", false);
        });

        // The toolbar back arrow returns code 10 with no extras, unlike the system back press.
        backButton.setOnClickListener(v -> {
            setResult(10);
            finish();
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the default SearchView handling; results are
                // already fetched as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change hides the list, shows the spinner and starts a new request.
                // onResponse drops any answer whose text no longer matches the box.
                recyclerView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                getFavoriteNewsList(newText);
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("DESTROYING", "onDestroy");
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.v("DESTROYING", "onPause");
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.v("DESTROYING", "onStop");
    }


    private void getFavoriteNewsList(@Nullable String text){
        // Sends the stored user id, two empty strings, the search text (null on the first load)
        // and the literal 3.
        Call<mNews> call = apiInterface.getNewsTabList(Global.getSharedPrefString(this,"uId"), "", "", text, 3);
        call.enqueue(new Callback<mNews>() {
            @Override
            public void onResponse(Call<mNews> call, Response<mNews> response) {
                // An answer for an earlier search text is dropped; the latest one fills the list.
                if (!searchView.getQuery().toString().equals(text == null ? "" : text)) return;
                // A null body is handled as a failure: the spinner is hidden and a no-connection
                // toast is shown.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                favoriteNewsList.clear();
                // Only results flagged as bookmarked are kept. An answer with none gives an empty
                // list and an empty adapter.
                for (mNewsDataResults newsDataResults : response.body().getData().getResults()){
                    if (newsDataResults.isBookmarked()){
                        favoriteNewsList.add(newsDataResults);
                    }
                }

                if (favoriteNewsList != null){
                    // This is recorded before the adapter is built, so a later back press reports
                    // the last loaded size; for example, 4 bookmarked results give first=4.
                    firstLength = favoriteNewsList.size();
                    initArrayAdapter(favoriteNewsList);
                }
            }

            @Override
            public void onFailure(Call<mNews> call, Throwable t) {
                // The list is left as it was, so after a search keystroke it may stay invisible
                // until a later load succeeds.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(FavoriteNewsActivity.this, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
