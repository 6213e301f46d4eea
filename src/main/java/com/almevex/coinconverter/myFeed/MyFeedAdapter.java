/*
 * Grid adapter that shows one tile per news source, with a logo, the source name and an add/remove
 * button whose icon comes from the shared selection map. Tapping the button sends an added or
 * removed request for the stored user id. On success, the provider moves between two static lists,
 * its map entry flips, and a MyFeedAddingActivity host rebuilds its grids from both lists. While a
 * request runs, the button is disabled, the host's back flag is cleared and the progress bar is
 * shown. For any other host, adding a source makes the host, treated as a NewsActivity, show its
 * add icon, animate and reload news.
 */
package com.almevex.coinconverter.myFeed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.activities.MyFeedAddingActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.api.ApiInterface;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFeedAdapter extends ArrayAdapter<String> {

    private Context context;
    /**
     * Filtered copy of the constructor array; only the first count slots are filled, and the rest
     * stay null.
     */
    private String [] list;
    private int count;
    /**
     * Maps a provider name to its added flag, where true shows the remove icon; the caller's map
     * is kept by reference and updated after each successful request.
     */
    private Map<String, Boolean> map;
    private float xDensity, yDensity, density;
    public ImageView imageView;
    /**
     * Looked up on the host on each getView; it stays null if the host is not a
     * MyFeedAddingActivity, and every use of it is wrapped in try.
     */
    private ProgressBar bar;
    private final ApiInterface apiInterface;
    /**
     * Static, so these lists are shared by every adapter instance; each successful tap moves one
     * provider between them.
     */
    private static List<String> addedList = new LinkedList<>();
    private static List<String> notAddedList = new LinkedList<>();
    private int width, height;

    public MyFeedAdapter (Context context, String[] list, float xD, float yD, Map<String, Boolean> map, ApiInterface api) {
        super(context, 0, list);
        count = 0;
        // The grid itself shows the unfiltered array given to super.
        this.list = new String[list.length];
        this.context = context;
        // Packs the non-empty names at the front: {"A", "", null, "B"} gives {"A", "B", null,
        // null} with count 2.
        for (String str : list) {
            if (str != null && !str.isEmpty()) {
                this.list[count] = str;
                count++;
            }
        }
        this.map = map;
        apiInterface = api;
        xDensity = xD;
        yDensity = yD;
        density = this.context.getResources().getDisplayMetrics().density;
    }

    public MyFeedAdapter (Context context, String[] list, float xD, float yD, Map<String, Boolean> map, ApiInterface api, int listNumber) {
        super(context, 0, list);
        count = 0;
        this.list = new String[list.length];
        this.context = context;
        for (String str : list) {
            if (str != null && !str.isEmpty()) {
                this.list[count] = str;
                count++;
            }
        }
        // 0 selects the added list, anything else the not-added list
        if (listNumber == 0)
            addedList = new LinkedList<>(Arrays.asList(list));
        else
            notAddedList = new LinkedList<>(Arrays.asList(list));
        this.map = map;
        apiInterface = api;
        xDensity = xD;
        yDensity = yD;
        density = this.context.getResources().getDisplayMetrics().density;
    }

    @Override
    public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        // A new view is inflated on every call and convertView is not reused, so each tile is
        // rebuilt from scratch.
        view = layoutInflater.inflate(R.layout.myfeed_item, parent, false);

        final String provider = getItem(position);

        ImageView news_add;

        imageView = view.findViewById(R.id.grid_image);
        news_add = view.findViewById(R.id.news_add);

        TextView text = view.findViewById(R.id.news_source);

        try {
            // The cast throws for any other host, which leaves bar unchanged and possibly null.
            bar = ((MyFeedAddingActivity) context).findViewById(R.id.progress_bar_myFeed);
        } catch (Exception e) {
        }

        try {
            // map.get returns null for an unknown provider, and unboxing that null throws, so the
            // add icon is set. A false value keeps the layout's own icon.
            if (map.get(provider)) {
                news_add.setImageResource(R.drawable.icon_remove_new);
            }
        } catch (Exception e) {
            news_add.setImageResource(R.drawable.icon_add_new);
        }

        // The logo URL is the news server base plus "images/sources/", the provider name and
        // ".png"; the placeholder shows while it loads.
        Glide.with(context)
                .load(Constants.NEWS_SERVER_URL + "images/sources/" + provider + ".png")
                .placeholder(R.drawable.placeholder_new)
                .into(imageView);

        text.setText(provider);

        news_add.setOnClickListener(v -> {
            if (context instanceof MyFeedAddingActivity)
                ((MyFeedAddingActivity) context).canClickBack = false;

            // The button stays disabled until the callback runs, so a second tap cannot send a
            // duplicate request.
            news_add.setClickable(false);

            Drawable remove = getContext().getDrawable(R.drawable.icon_remove_new);

            try {
                bar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }

            // The icon on screen decides the action: if its constant state matches the remove
            // icon, the provider is currently added and a removal is sent.
            if ((news_add.getDrawable().getConstantState()).equals(remove.getConstantState())) {
                apiInterface.putNewsRemoved(Global.getSharedPrefString(context, "uId"), provider).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        // An HTTP error reply takes the failure path, which re-enables the button
                        // and hides the bar but leaves the lists and map unchanged.
                        if (!response.isSuccessful()) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        news_add.setClickable(true);

                        if (context instanceof MyFeedAddingActivity) {
                            ((MyFeedAddingActivity) context).canClickBack = true;
                        }

                        // The break right after remove stops the for-each before its iterator
                        // moves on over the changed list; only the first matching entry is
                        // removed.
                        for (String str : addedList)
                            if (Objects.equals(provider, str)) {
                                addedList.remove(str);
                                break;
                            }

                        // The provider is appended, so a source that is moved back ends up last in
                        // the other grid.
                        notAddedList.add(provider);

                        map.put(provider, false);

                        if (context instanceof MyFeedAddingActivity)
                            ((MyFeedAddingActivity) context).setGridViewAdapter(
                                    addedList.toArray(new String[addedList.size()]),
                                    notAddedList.toArray(new String[notAddedList.size()]),
                                    map
                            );

                        // The icon is set after the grids are rebuilt, so this view shows the new
                        // state for the next tap.
                        news_add.setImageResource(R.drawable.icon_add_new);

                        try {
                            bar.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        news_add.setClickable(true);
                        if (context instanceof MyFeedAddingActivity) {
                            ((MyFeedAddingActivity) context).canClickBack = true;
                        }
                        try {
                            bar.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }
                });
            }
            else {
                apiInterface.putNewsAdded(Global.getSharedPrefString(context, "uId"), provider).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        news_add.setClickable(true);

                        if (context instanceof MyFeedAddingActivity) {
                            ((MyFeedAddingActivity) context).canClickBack = true;
                        }

                        // Same single-removal pattern as the remove path, applied to the not-added
                        // list.
                        for (String str : notAddedList)
                            if (Objects.equals(provider, str)) {
                                notAddedList.remove(str);
                                break;
                            }

                        addedList.add(provider);

                        map.put(provider, true);

                        if (context instanceof NewsActivity) {
                            // A static flag on NewsActivity that records that a source was added
                            // from there.
                            NewsActivity.areNewsAdded = true;
                        }

                        // For a MyFeedAddingActivity host, the grids are rebuilt. For any other
                        // host the cast throws, and the catch treats the context as a
                        // NewsActivity: it shows its add icon, plays both animations and reloads
                        // the news list.
                        try {
                            ((MyFeedAddingActivity) context).setGridViewAdapter(
                                    addedList.toArray(new String[addedList.size()]),
                                    notAddedList.toArray(new String[notAddedList.size()]),
                                    map
                            );
                        } catch (Exception e) {
                            ((NewsActivity) context).newsAddIcon.setVisibility(View.VISIBLE);
                            ((NewsActivity) context).showAnim();
                            ((NewsActivity) context).showAnim1();
                            ((NewsActivity) context).getNewsList(0, null);
                        }

                        news_add.setImageResource(R.drawable.icon_remove_new);

                        try {
                            bar.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        news_add.setClickable(true);
                        if (context instanceof MyFeedAddingActivity) {
                            ((MyFeedAddingActivity) context).canClickBack = true;
                        }
                        try {
                            bar.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });

        return view;
    }
}
