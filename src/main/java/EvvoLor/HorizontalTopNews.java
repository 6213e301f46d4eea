/*
 * Binds a list of news items to horizontally scrolling cards. Each card shows an image, source,
 * publish time, title, view count and like count, and has tap targets for opening, bookmarking and
 * liking. The constructor builds one Retrofit client, and every tap handler uses its apiInterface.
 * onBindViewHolder reads the item at the bound position from list1 and installs click listeners.
 * Their network callbacks change that same item in place, update the card's views directly, and
 * call notifyItemChanged on newsAdapter at the same position. Bookmark state is also mirrored in
 * the global Constants.ALL_FAVORITE set and saved through Global.putFavoriteNews.
 */
package EvvoLor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SelectedNewsActivity;
import com.almevex.coinconverter.api.ApiInterface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HorizontalTopNews extends RecyclerView.Adapter<HorizontalTopNews.HorizontalViewHolder> {
    /**
     * A second adapter that is told to redraw position i whenever a tap here changes the item at
     * i, so both views show the new counts and flags.
     */
    mNewsAdapter newsAdapter ;
    private Context context;
    /**
     * Held by reference, not copied: the watched, liked, bookmarked and user action values are
     * written straight into these items, so the caller's list sees every change.
     */
    private ArrayList<mNewsDataResults> list1;
    /**
     * Width and height in pixels. onCreateViewHolder scales them into the card size and divides
     * them by display density to choose between the narrow and wide card.
     */
    private int width;
    private int height;
    private final ApiInterface apiInterface;
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    /**
     * The like callbacks write to this array by adapter position; positions of 20 or more are not
     * noted in it.
     */
    private int likedList[] = new int[20];

    /**
     * Builds an OkHttpClient with default settings and a Retrofit instance for
     * BuildConfig.BASE_URL that parses bodies with Gson; the resulting apiInterface serves the
     * watched, bookmark and like requests of every card.
     */
    public HorizontalTopNews(Context context, ArrayList<mNewsDataResults> list, int width,  int height, mNewsAdapter newsAdapter) {
        this.context = context;
        this.list1 = list;
        this.width = width;
        this.height = height;
        for(int i=0;i<20;i++){
            likedList[i] = 0;
        }
        this.newsAdapter = newsAdapter;
        client = builder.build();
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(BuildConfig.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build();

        apiInterface = retrofit.create(ApiInterface.class);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position below 200 its own view type, and RecyclerView only hands a recycled
        // holder to a position of the same type, so positions 3 and 203 can share holders but 3
        // and 4 cannot. onCreateViewHolder never reads the type, so every type inflates the same
        // layout.
        return position % 200;
    }

    @Override
    @NonNull
    public HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.top_news_horizontal_item, viewGroup, false);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        new ConstraintLayout.LayoutParams(
                                ((int) (width * 0.7)), ((int) (height * 0.3))));
        // Dividing pixels by density gives dp, and only a screen wider than 870 dp and taller than
        // 1100 dp gets cards at 45% of the width. For example, 1080 by 2340 px at density 2.625 is
        // about 411 by 891 dp, so the card is 70% wide (756 px) and 30% high (702 px).
        if ((width / viewGroup.getResources().getDisplayMetrics().density > 870)
                &&
                (height / viewGroup.getResources().getDisplayMetrics().density > 1100)){
            layoutParams = new ConstraintLayout.LayoutParams(
                    new ConstraintLayout.LayoutParams(
                            ((int) (width * 0.45)), ((int) (height * 0.3))));
        }
        else {
            layoutParams = new ConstraintLayout.LayoutParams(
                    new ConstraintLayout.LayoutParams(
                            ((int) (width * 0.7)), ((int) (height * 0.3))));
        }
        // Margins are raw pixel values, not scaled by density.
        layoutParams.rightMargin = 16;
        layoutParams.topMargin = 32;
        layoutParams.leftMargin = 16;
        view.setLayoutParams(layoutParams);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalViewHolder horizontalViewHolder, int i) {
        int pubdate = list1.get(i).getPubDate();
        Calendar c = Calendar.getInstance();
        // pubDate is in seconds, and multiplying by the long 1000L keeps the product out of int
        // range. Any value above 2,147,483 seconds times 1000 would pass Integer.MAX_VALUE.
        c.setTimeInMillis(pubdate * 1000L);
        // Shown as day/month,hour:minute in the default time zone that Calendar.getInstance uses;
        // Locale.US fixes the format symbols whatever the device locale is.
        DateFormat date = new SimpleDateFormat("dd/MM,HH:mm", Locale.US);
        horizontalViewHolder.date.setText(date.format(c.getTime()));
        // Loads the file named by the item's image field from the news server's images path, crops
        // it to fill, then rounds it with 20 px corners; the logo shows until loading finishes.
        Glide
                .with(context)
                .load(Constants.NEWS_SERVER_URL + "images/"+
                        (list1.get(i).getImage()))
                .apply(new RequestOptions().transform(
                                new CenterCrop(),
                                new RoundedCorners(20)
                        ))
                .placeholder(R.drawable.logo)
                .into(horizontalViewHolder.image);
        // A black layer at 70% opacity over the card, set again on every bind.
        horizontalViewHolder.transparent.setBackgroundResource(R.color.black);
        horizontalViewHolder.transparent.setAlpha(0.7f);
        horizontalViewHolder.source.setText(list1.get(i).getSource());
        horizontalViewHolder.title.setText(list1.get(i).getTitle());
        horizontalViewHolder.watchCount.setText(String.valueOf(list1.get(i).getWatched()));
        // A like count of zero leaves the label empty instead of showing 0.
        if(!(list1.get(i).getLiked() == 0)) {
            horizontalViewHolder.likeCount.setText(String.valueOf(list1.get(i).getLiked()));
        }
        else{
            horizontalViewHolder.likeCount.setText("");
        }
        // Each listener captures i, the position at bind time, and every list1 lookup inside it
        // and its callbacks uses that index.
        horizontalViewHolder.cardView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SelectedNewsActivity.class);
            // The watched request is only queued and the activity starts at once, so the watched
            // extra below carries the count from before this view.
            apiInterface.patchNewsWatched(list1.get(i).getId()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Adds one locally once the server answers, then redraws this card and row i
                    // of newsAdapter.
                    list1.get(i).setWatched(list1.get(i).getWatched()+1);
                    notifyItemChanged(i);
                    newsAdapter.notifyItemChanged(i);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.i("ERROR_FROM_HORIZ",t.getMessage());
                }
            });
            intent.putExtra("selected_title", list1.get(i).getTitle());
            intent.putExtra("selected_pubDate", list1.get(i).getPubDate());
            intent.putExtra("watched", list1.get(i).getWatched());
            intent.putExtra("liked_count", list1.get(i).getLiked());
            // The source is read back from the card's label rather than from the item.
            intent.putExtra("source", horizontalViewHolder.source.getText());
            intent.putExtra("image_source_url", Constants.NEWS_SERVER_URL + "images/" + list1.get(i).getImage());
            intent.putExtra("isBookmarked",list1.get(i).isBookmarked());
            intent.putExtra("isLiked",list1.get(i).getUserAction());
            intent.putExtra("newsId", list1.get(i).getNewsId());
            intent.putExtra("newsIdForLike", list1.get(i).getId());
            // Carries this card's position in list1 along with the intent.
            intent.putExtra("newsIdInRec",i);
            intent.putExtra("openedFromTabNumber",1);
            // The cast requires context to be a NewsActivity. With any other context it throws,
            // the exception is only logged, and no activity opens.
            try{
                intent.putExtra("openedFrom",1);
                ((NewsActivity)context).startActivityForResult(intent,5);
            }
            catch (Exception e){
                Log.v("Error Opening Activity",e.getMessage());
            }

        });

        horizontalViewHolder.saved.setOnClickListener(v -> {
            // Disabling blocks a second tap while a request is in flight. Both callbacks enable
            // the button again.
            horizontalViewHolder.saved.setEnabled(false);
            // The item's bookmarked flag picks the request: unbookmark if it is set, bookmark
            // otherwise. Both requests send the user id stored under uId.
            if(list1.get(i).isBookmarked()) {
                apiInterface.putNewsUnbookmarked(list1.get(i).getId(),
                        Global.getSharedPrefString(context, "uId"))
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                horizontalViewHolder.saved.setEnabled(true);
                                // A non-2xx reply leaves the item, the favorites set and the icon
                                // unchanged; the button is already enabled again.
                                if (!response.isSuccessful()) return;
                                list1.get(i).setBookmarked(false);
                                // Removes the id from the shared favorites set and saves the whole
                                // set under all_favorite_news_ids, so the icon chosen at bind time
                                // agrees after recycling.
                                Constants.ALL_FAVORITE.remove(list1.get(i).getId());
                                Global.putFavoriteNews(context,"all_favorite_news_ids",Constants.ALL_FAVORITE);
                                horizontalViewHolder.saved.setImageResource(R.drawable.ic_favorite);
                                try{
                                    list1.get(i).setBookmarked(false);
                                    newsAdapter.notifyItemChanged(i);
                                }
                                catch (Exception e){
                                    Log.v("FROM_HORIZ",e.getMessage());
                                }
                            }
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                horizontalViewHolder.saved.setEnabled(true);
                                Log.v("FROM_HORIZ",t.getMessage());
                            }
                        });
            }
            else
                apiInterface.putNewsBookmarked(list1.get(i).getId(),
                        Global.getSharedPrefString(context, "uId"))
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                horizontalViewHolder.saved.setEnabled(true);
                                if (!response.isSuccessful()) return;
                                list1.get(i).setBookmarked(true);
                                // Mirrors the unbookmark path: the id joins the favorites set, the
                                // set is saved, and the saved icon is shown.
                                Constants.ALL_FAVORITE.add(list1.get(i).getId());
                                Global.putFavoriteNews(context,"all_favorite_news_ids",Constants.ALL_FAVORITE);
                                horizontalViewHolder.saved.setImageResource(R.drawable.icon_saved_new);
                                try{
                                    list1.get(i).setBookmarked(true);
                                    newsAdapter.notifyItemChanged(i);
                                }
                                catch (Exception e){
                                    Log.v("FROM_HORIZ",e.getMessage());
                                }
                            }
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                horizontalViewHolder.saved.setEnabled(true);
                            }
                        });
        });

        // The icon comes from whether the id is in Constants.ALL_FAVORITE, not from the bookmarked
        // flag the click handler reads; the success callbacks keep the two in step.
        if(Constants.ALL_FAVORITE.contains(list1.get(i).getId())){
            horizontalViewHolder.saved.setImageResource(R.drawable.icon_saved_new);
        }
        else{
            horizontalViewHolder.saved.setImageResource(R.drawable.ic_favorite);
        }
        //check for likes

        if(list1.get(i).getUserAction() == 0){
            horizontalViewHolder.likeButton.setImageResource(R.drawable.ic_like);
        }
        else{
            horizontalViewHolder.likeButton.setImageResource(R.drawable.ic_like_fill);
        }
        horizontalViewHolder.likeButton.setOnClickListener(v -> {
            // Disabled until either callback runs, as with the bookmark button, so one tap sends
            // one request.
            horizontalViewHolder.likeButton.setEnabled(false);
            if (list1.get(i).getUserAction() == 0) {
                apiInterface.putNewsLiked(list1.get(i).getId(), Global.getSharedPrefString(context, "uId")).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        horizontalViewHolder.likeButton.setEnabled(true);
                        if (!response.isSuccessful()) return;
                        // On success the count, the likedList mark, the userAction flag, the icon
                        // and the label all change together, then newsAdapter redraws row i.
                        list1.get(i).setLiked(list1.get(i).getLiked()+1);
                        if (i < likedList.length) likedList[i] = 1;
                        horizontalViewHolder.likeButton.setImageResource(R.drawable.ic_like_fill);
                        list1.get(i).setUserAction(1);
                        horizontalViewHolder.likeCount.setText(String.valueOf(list1.get(i).getLiked()));
                        newsAdapter.notifyItemChanged(i);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        horizontalViewHolder.likeButton.setEnabled(true);
                        Log.v("news_failure",t.getMessage());
                    }
                });
            } else {
                apiInterface.putNewsUnliked(list1.get(i).getId(), Global.getSharedPrefString(context, "uId")).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        horizontalViewHolder.likeButton.setEnabled(true);
                        if (!response.isSuccessful()) return;
                        list1.get(i).setLiked(list1.get(i).getLiked()-1);
                        if (i < likedList.length) likedList[i] = 0;
                        list1.get(i).setUserAction(0);
                        horizontalViewHolder.likeButton.setImageResource(R.drawable.ic_like);
                        // Example: a count of 1 drops to 0 and the label is cleared, matching the
                        // rule used at bind time.
                        if(list1.get(i).getLiked() != 0)
                            horizontalViewHolder.likeCount.setText(String.valueOf(list1.get(i).getLiked()));
                        else
                            horizontalViewHolder.likeCount.setText("");
                        newsAdapter.notifyItemChanged(i);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        horizontalViewHolder.likeButton.setEnabled(true);
                        Log.v("news_fail",t.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per item. list1 is read live, so the adapter must be notified after the list's
        // size changes.
        return list1.size();
    }

    /**
     * Holds the card's views, looked up once per inflated view, so binding only sets values and
     * listeners.
     */
    public class HorizontalViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private View transparent;
        private TextView source;
        private TextView date;
        private TextView title;
        private TextView watchCount;
        private TextView likeCount;
        private CardView cardView;
        private ImageView saved;
        private ImageView likeButton;

        public ImageView getLikeButton() {
            return likeButton;
        }

        /**
         * Replaces only the held reference, not the view inside itemView.
         */
        public void setLikeButton(ImageView likeButton) {
            this.likeButton = likeButton;
        }

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.top_image);
            transparent = itemView.findViewById(R.id.transparent);
            source = itemView.findViewById(R.id.news_source_new);
            date = itemView.findViewById(R.id.news_time_new);
            title = itemView.findViewById(R.id.news_title_new);
            watchCount = itemView.findViewById(R.id.watch_count_new);
            likeCount = itemView.findViewById(R.id.like_count_new);
            cardView = itemView.findViewById(R.id.horiz_news_item);
            saved = itemView.findViewById(R.id.icon_saved_new);
            likeButton = itemView.findViewById(R.id.like_new);
        }
    }

}
