/*
 * Shows a list of news items as rows: each row gets an icon loaded with Glide, a title, a view
 * count, a formatted timestamp, a shortened source name, and like and saved icons. Binding reads
 * each News from the list it was given, and click listeners later change that same News in place.
 * Tapping the like area flips the user's like, sends a like or unlike request to the API and saves
 * the flag in shared preferences. Tapping a row opens a NewsFragment for the link and saves
 * several of the item's fields in separate preference files. The context is captured when a view
 * holder is created and is reused by image loading, fragment opening and preference writes.
 */
package com.almevex.coinconverter.adapters;

import EvvoLor.mNews;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.JsonObject;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.entity.News;
import com.almevex.coinconverter.fragments.NewsFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * The caller's list is stored by reference, not copied, so changes to its items are seen on
     * the next bind.
     */
    private final List<News> newsList;
    private Context context;
    /**
     * Shared by binding and by every listener, and overwritten each time either runs, so each
     * listener reloads it from the list before using it.
     */
    News currentNews;
    int sendLikeCount;

    private List<mNews> mNewsList;

    SharedPreferences mainPrefs;
    SharedPreferences likePrefs;
    SharedPreferences watchedPrefs;
    SharedPreferences countPrefs;
    int clickCount = 0;
    /**
     * Like state of the item being handled: 1 means liked and 0 means not liked. Other values make
     * a like tap change nothing.
     */
    private int action;

    public NewsAdapter(List<News> newsList) {
        this.newsList = newsList;
    }

    /**
     * Holds the row's views, looked up once by id so that binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView newsIcon;
        final TextView newsTitle, newsSource;
        final TextView newsTime, watchCount;
        ImageView likeIcon;
        final ImageView savedIcon;
        final ImageView watchIcon;
        RelativeLayout likeLayout;
        final TextView likeCount;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            newsIcon = itemView.findViewById(R.id.news_icon);
            newsTitle = itemView.findViewById(R.id.news_title);
            newsTime = itemView.findViewById(R.id.news_time);
            likeIcon = itemView.findViewById(R.id.like);
            savedIcon = itemView.findViewById(R.id.icon_saved);
            watchIcon = itemView.findViewById(R.id.watch);
            likeLayout = itemView.findViewById(R.id.likeRv);
            likeCount = itemView.findViewById(R.id.like_count);
            newsSource = itemView.findViewById(R.id.news_source);
            watchCount = itemView.findViewById(R.id.watch_count);
        }
    }

    /**
     * Casts the context to NewsActivity, so this adapter must be shown inside that activity or a
     * ClassCastException is thrown. The fragment is added on top of the container rather than
     * replacing it, and the back stack entry lets Back close it.
     */
    private void openNewsFragment(String link) {
        NewsFragment newsFragment = NewsFragment.newInstance(link);
        FragmentTransaction ft = ((NewsActivity) context).getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom);
        ft.add(R.id.fragment_container, newsFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Builds a new Retrofit client on every call and queues the request, so the click that calls
     * it does not wait for the network. The local like state has already changed, whatever the
     * server's response turns out to be.
     */
    public static void putNewsLike(String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiInterface cryptoNewsService
                = retrofit.create(ApiInterface.class);
        cryptoNewsService.putNewsLiked(id, "API_TOKEN_PLACEHOLDER").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Same as putNewsLike but calls the unlike endpoint. It also queues the request without
     * blocking.
     */
    public static void putNewsUnLike(String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiInterface cryptoNewsService
                = retrofit.create(ApiInterface.class);
        cryptoNewsService.putNewsUnliked(id, "API_TOKEN_PLACEHOLDER").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is stored here, so the other methods that use it only work after at least
        // one holder has been created.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_news_list, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Caches both the original and the resized image on disk.
     */
    private void setImageResource(ViewHolder holder, ImageView imageView, String imageLink) {
        // The day-of-month signature refreshes the cached image once per day
        Glide.with(context).load(imageLink)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ObjectKey(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)))
                .into(imageView);
    }

    /**
     * Returns the live list the adapter binds, not a copy.
     */
    public List<News> getNewsList() {

        Log.d("apiTest", "api fail adapter");
        return newsList;
    }

    private View view;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Holders are reused, so every field and icon below is set on each bind. Otherwise a row
        // would keep the previous item's state.
        currentNews = newsList.get(position);
        String url = Constants.NEWS_SERVER_URL + "images/" + currentNews.getIcon();
        Log.i("strurl", "url-->>" + url + "   id =>  " + currentNews.getNewsId() );
        setImageResource(holder, holder.newsIcon, url);
        holder.newsTitle.setText(currentNews.getTitle());

        Log.i("TAG", "onBindViewHolder: watchedddd = "+currentNews.getWatched());

        holder.watchCount.setText(currentNews.getWatched() +" ");
        this.action = currentNews.getUserAction();
        if (this.action == 1) {
            holder.likeIcon.setImageResource(R.drawable.ic_like_fill);
        } else {
            holder.likeIcon.setImageResource(R.drawable.ic_like);
        }
        // getLastTime must be a decimal string of seconds, or parseLong throws
        // NumberFormatException. It is scaled to milliseconds (for example "90" becomes 90000) and
        // formatted in the device's default time zone.
        long Epoc = Long.parseLong(currentNews.getLastTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Epoc * 1000);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM,HH:mm", Locale.US);
        holder.newsTime.setText(dateFormat.format(calendar.getTime()));
        System.out.println(currentNews.getNewsSource() + "{}{}ggg");
        // A few known sources get their suffix removed before display. Only the exact suffix is
        // removed, so a ".co.uk" host keeps ".co". Any other source is shown unchanged. A null
        // source would throw at equals.
        if (currentNews.getNewsSource().equals("cointelegraph.com")) {
            holder.newsSource.setText(currentNews.getNewsSource().replace(".com", ""));
        } else if (currentNews.getNewsSource().equals("cryptodaily.co.uk")) {
            holder.newsSource.setText(currentNews.getNewsSource().replace(".uk", ""));
        } else if (currentNews.getNewsSource().equals("news.bitcoin.com")) {
            holder.newsSource.setText(currentNews.getNewsSource().replace(".com", ""));
        } else {
            holder.newsSource.setText(currentNews.getNewsSource());
        }

        clickCount = 0;

        holder.watchIcon.setOnClickListener(view1 -> holder.likeCount.setText(String.valueOf(newsList.get(position).getLikeCount())));

        // Flips the saved flag on the model and updates the icon at once. The block after this
        // listener shows the same flag again whenever the row is rebound.
        holder.savedIcon.setOnClickListener(v -> {
            currentNews = newsList.get(position);
            if (currentNews.isSaved()) {
                currentNews.setSaved(false);
                holder.savedIcon.setImageResource(R.drawable.ic_favorite);
            } else {
                currentNews.setSaved(true);
                holder.savedIcon.setImageResource(R.drawable.ic_fovorite_fill);
            }
        });

        if (currentNews.isSaved()) {
            holder.savedIcon.setImageResource(R.drawable.ic_fovorite_fill);
        } else {
            holder.savedIcon.setImageResource(R.drawable.ic_favorite);
        }


        holder.likeCount.setText(String.valueOf(currentNews.getLikeCount()));

        // The item is looked up again at tap time because currentNews may by then hold whichever
        // row was bound last.
        holder.itemView.setOnClickListener(view -> {
            currentNews = newsList.get(position);
            openNewsFragment(currentNews.getLink());
            this.action = currentNews.getUserAction();

            // Each value goes to its own preference file and key. commit writes synchronously, so
            // every value is stored by the time the listener returns.
            SharedPreferences preferences = context.getSharedPreferences("actionPref", 0);
            SharedPreferences.Editor actionEditor = preferences.edit();
            actionEditor.putInt("action", this.action);
            actionEditor.commit();


            mainPrefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = mainPrefs.edit();
            prefsEditor.putString("SAVED_TEXT", currentNews.getNewsId().toString());
            prefsEditor.commit();
            System.out.println("ameno " + currentNews.getNewsId());

            mainPrefs = context.getSharedPreferences("IDPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditorr = mainPrefs.edit();
            prefsEditorr.putString("ID", currentNews.getId());
            prefsEditorr.commit();
            System.out.println(currentNews.getId() + "gettttttt iii ddddddddd");

            watchedPrefs = context.getSharedPreferences("watchedPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditori = watchedPrefs.edit();
            prefsEditori.putInt("watched", currentNews.getWatched());
            prefsEditori.commit();


            sendLikeCount = currentNews.getLikeCount();
            countPrefs = context.getSharedPreferences("countPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor likeCountEditor = countPrefs.edit();
            likeCountEditor.putInt("sendLike", sendLikeCount);
            likeCountEditor.commit();
        });

        // Toggles the like. For example, with the action at 0 and a count of 5, the count becomes
        // 6, the icon is filled and a like request is sent. Tapping again sends an unlike request
        // and brings the count back to 5.
        holder.likeLayout.setOnClickListener(view1 -> {

            currentNews = newsList.get(position);
            this.action = currentNews.getUserAction();

            if (this.action == 1) {

                putNewsUnLike(currentNews.getId());
                currentNews.setLike(0);
                this.action = 0;
                currentNews.setLikeCount(currentNews.getLikeCount() - 1);
                holder.likeIcon.setImageResource(R.drawable.ic_like);

            } else if (this.action == 0) {
                currentNews.setLike(1);
                this.action = 1;
                putNewsLike(currentNews.getId());
                currentNews.setLikeCount(currentNews.getLikeCount() + 1);
                holder.likeIcon.setImageResource(R.drawable.ic_like_fill);
            }
            // The new action is written back to the model so that a later bind draws the right
            // icon for this item.
            currentNews.setUserAction(this.action);

            likePrefs = context.getSharedPreferences("likePref", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditoor = likePrefs.edit();
            prefsEditoor.putInt("isLike", currentNews.isLike());
            prefsEditoor.commit();


            // The count on screen is refreshed from the model, which the branch above has already
            // changed.
            holder.likeCount.setText(String.valueOf(currentNews.getLikeCount()));

        });
    }

    /**
     * Also keeps a second list. The one-argument constructor leaves that list null.
     */
    public NewsAdapter(List<News> newsList, List<mNews> mNewsList) {
        this.newsList = newsList;
        this.mNewsList = mNewsList;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so rows appear or disappear only when the caller
        // changes the list and notifies the adapter.
        return newsList.size();
    }


}
