/*
 * Shows a news item: inflates the layout, applies night-mode colours, reports the item as watched
 * to the server and restores a like toggle. The item ID comes from the "ID" entry in the "IDPref"
 * preferences, while the fragment arguments carry only the link that share sends. Like and unlike
 * go through static NewsAdapter calls. The like state and count are stored under fixed keys that
 * do not include the item ID, so every news screen reads the same values.
 */
package com.almevex.coinconverter.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.JsonObject;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.App;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.adapters.NewsAdapter;
import com.almevex.coinconverter.api.ApiInterface;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsFragment extends Fragment {

    private View view;
    SharedPreferences myPrefs;
    SharedPreferences idPrefs;

    private String link;
    LinearLayout scrolledLayout;

    ImageView likeButton;
    TextView likeCountView;

    /**
     * Mirror the "sendLike" count and the "action" state (1 liked, 0 not) kept in shared
     * preferences.
     */
    int likeCount;
    int likeState;


    /**
     * Builds a Gson-backed client against the news server and reads the "SAVED_TEXT" preference,
     * defaulting to an empty string.
     */
    private void getNewsList(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.NEWS_SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Context context = App.context;
        myPrefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String getValue = myPrefs.getString("SAVED_TEXT", "");
        ApiInterface ai = retrofit.create(ApiInterface.class);
    }

    /**
     * Restores the like state and count from shared preferences and wires up the toggle. If
     * "action" was never stored, likeState is 0 (not liked).
     */
    private void like(){
        Context context = App.context;
        idPrefs = context.getSharedPreferences("IDPref", Context.MODE_PRIVATE);
        String id = idPrefs.getString("ID", "");

        likeButton = view.findViewById(R.id.selected_news_like);
        SharedPreferences likePreferences = context.getSharedPreferences("likePref", Context.MODE_PRIVATE);
        int like = likePreferences.getInt("isLike", 0);


        SharedPreferences actionPref = context.getSharedPreferences("actionPref", Context.MODE_PRIVATE);
        likeState = actionPref.getInt("action", 0);

        // Only state 1 shows the filled icon; 0 or any other value shows the outline.
        if (likeState == 1){
            likeButton.setBackgroundResource(R.drawable.ic_like_fill);
        }else {
            likeButton.setBackgroundResource(R.drawable.ic_like);
        }

        likeCountView = view.findViewById(R.id.selected_news_like_count);

        SharedPreferences countPref = context.getSharedPreferences("countPref", Context.MODE_PRIVATE);
        likeCount = countPref.getInt("sendLike", 0);


        likeCountView.setText(""+likeCount);
        Log.d("countState", "like: "+likeState);


        likeButton.setOnClickListener(view -> {

            // The toggle acts only on states 1 and 0; with any other value a tap changes nothing.
            // The new values are written back to the preferences, so a new fragment reads them.
            if (likeState == 1){
                System.out.println(likeState + " yntir");
                Log.d("countState", "like: "+likeState);

                // For example, a count of 5 with state 1 becomes 4 with state 0 and the outline
                // icon; a second tap returns to 5 and state 1.
                likeCount = likeCount -1;

                NewsAdapter.putNewsUnLike(id);
                likeButton.setBackgroundResource(R.drawable.ic_like);
                likeState = 0;

            }else if (likeState == 0){
                likeCount = likeCount + 1;

                NewsAdapter.putNewsLike(id);
                likeButton.setBackgroundResource(R.drawable.ic_like_fill);
                likeState =1;
                Log.d("countState", "like: "+likeState);

            }
            likeCountView.setText(""+likeCount);
            // apply writes in the background, so the display updates without waiting for the disk.
            actionPref.edit().putInt("action", likeState).apply();
            countPref.edit().putInt("sendLike", likeCount).apply();

        });

    }


    /**
     * The link travels in the arguments bundle so the framework can rebuild the fragment with it;
     * onCreate reads it back.
     */
    public static NewsFragment newInstance(String link){
        NewsFragment fragmentB = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        fragmentB.setArguments(bundle);
        return fragmentB;
    }


    /**
     * Returning true after loadUrl keeps every followed link inside the same WebView instead of
     * handing it to another app.
     */
    private static class HelpClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Sends patchNewsWatched for the stored ID. Both the response and any failure are
     * ignored.
     */
    private void patchNewsList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Context context = App.context;
        idPrefs = context.getSharedPreferences("IDPref", Context.MODE_PRIVATE);
        String id = idPrefs.getString("ID", "");

        ApiInterface ai = retrofit.create(ApiInterface.class);
        Call<JsonObject> call = ai.patchNewsWatched(id);
        // enqueue runs the request off the calling thread, so onCreateView does not wait for it.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    private void setImageResource(ImageView imageView, String imageLink) {

        // The cache signature is the day of the month, so a cached image is reused only while that
        // day lasts. An image loaded on the 14th is fetched again on the 15th, and the key 14
        // matches again on the 14th of a later month.
        RequestBuilder<Drawable> requestOptions = Glide.with(App.context)
                .load(imageLink)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ObjectKey(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));


        requestOptions.into(imageView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments link stays null, which share then sends as the text.
        if (getArguments() != null) {
            link = getArguments().getString("link");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_news, container, false);
        scrolledLayout=view.findViewById(R.id.scrolledLayout);
        // Night mode gets a fixed dark background on the scroll container; otherwise the host
        // activity is switched to AppTheme.
        if (AppCompatDelegate.getDefaultNightMode() ==  AppCompatDelegate.MODE_NIGHT_YES) {
            scrolledLayout.setBackgroundColor(Color.parseColor("#262C38"));
        }
        else {
            getActivity().setTheme(R.style.AppTheme);
        }
        Global.applyNightMode(getContext());

        // These run after inflation because like looks up its button and count views in the
        // inflated layout.
        getNewsList();
        patchNewsList();
        like();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Offers the stored link as plain text through the system chooser.
     */
    private void share() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent,"Share link!"));
    }
}
