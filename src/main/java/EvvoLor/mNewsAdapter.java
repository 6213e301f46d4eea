/*
 * Feeds a RecyclerView with news rows and, when enabled, one advertisement row. getItemViewType
 * picks the row type from isADVisible, the shared static advertisement and AD_POSITION. addAD and
 * removeAD only change that flag and position, so callers must notify the adapter. News rows show
 * title, image, source, time and counters. Their click handlers send bookmark, like and watch
 * requests through ApiInterface, then update the item, the global Constants sets and the views.
 * When tab is 1, the first five items feed a horizontal top-news strip inside row 0, and that
 * strip shares the same item objects.
 */
package EvvoLor;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.JsonObject;
import com.almevex.coinconverter.App;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.activities.FavoriteNewsActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SelectedNewsActivity;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.interfaces.AdvertisementLoaded;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class mNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The screen hosting the list. It is used for inflating, Glide and starting activities, and
     * its NewsActivity or FavoriteNewsActivity type selects click behaviour.
     */
    private Context context1;
    /**
     * References to the first five items of the main list, given to the top-news strip. It stays
     * empty unless the source list has more than five items.
     */
    private ArrayList<mNewsDataResults> mNewsDataResultsList5 = new ArrayList<>();
    /**
     * The caller's list, held by reference rather than copied. getList returns this same list, and
     * click handlers index into it by the bound position.
     */
    private ArrayList<mNewsDataResults> mNewsDataResultsList;
    /**
     * Static, so every adapter instance shows the same ad. It is set through setAdvertisement.
     */
    private static Advertisement advertisement;
    private AdvertisementLoaded adLoaded;

    /**
     * A value of 1 turns on the top-news strip. The value also goes to the detail screen as
     * openedFromTabNumber.
     */
    private final int tab;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_AD = 1;
    /**
     * Static and mutable, so it is shared by all instances. addAD resets it to 2 before clamping.
     */
    public static int AD_POSITION = 2;

    private final ApiInterface apiInterface;
    /**
     * Only addAD and removeAD change it. getItemViewType reads it on every call.
     */
    public boolean isADVisible = false;
    public HorizontalTopNews topNews;

    /**
     * Screen size in pixels, passed as x and y. widthPx decides the title text size in each
     * NewsViewHolder.
     */
    private int widthPx, heightPx;

    /**
     * x and y are pixel dimensions, stored and also passed to the top-news strip adapter.
     */
    public mNewsAdapter(Context context1, ArrayList<mNewsDataResults> mNewsDataResultsList, int tab, int x, int y, ApiInterface apiInterface) {
        this.tab = tab;
        // With exactly five items nothing is copied, because the test is strictly greater than
        // five.
        if (mNewsDataResultsList != null && mNewsDataResultsList.size() > 5) {
            for (int i = 0; i < 5; i++) {
                mNewsDataResultsList5.add(i, mNewsDataResultsList.get(i));
            }
        }

        // Field initializers run before this body, so likedList is already allocated when this
        // loop fills it.
        for (int i = 0; i < 20; i++) {
            likedList[i] = 0;
        }

        // If building the strip throws, topNews stays null. bindNewsViewHolder then treats row 0
        // as a plain row.
        try {
            if (tab == 1) {
                topNews = new HorizontalTopNews(context1, mNewsDataResultsList5, x, y, this);
            }
        } catch (Exception ignore) {
        }

        widthPx = x;
        heightPx = y;
        this.context1 = context1;
        this.mNewsDataResultsList = mNewsDataResultsList;
        this.apiInterface = apiInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with the ad visible and AD_POSITION 2, position 2 returns TYPE_AD and every
        // other position returns TYPE_NORMAL. If the ad is set to null, that row becomes normal
        // again on its next bind.
        if (isADVisible && advertisement != null && position == AD_POSITION) {
            return TYPE_AD;
        }

        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a NewsViewHolder is assumed to be the ad holder. This matches the
        // two types onCreateViewHolder creates.
        if (holder instanceof NewsViewHolder) {
            bindNewsViewHolder((NewsViewHolder) holder, position);
        } else {
            ((ADViewHolder) holder).onBind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so only TYPE_AD inflates the ad layout.
        if (viewType == TYPE_AD)
            return new ADViewHolder(LayoutInflater.from(context1).inflate(R.layout.item_ad, parent, false));
        return new NewsViewHolder(LayoutInflater.from(context1).inflate(R.layout.all_news_list_with_cardview, parent, false));
    }

    /**
     * Only the flag changes here. The ad row disappears once the caller notifies the adapter and
     * the position is rebound.
     */
    public void removeAD() {
        if (mNewsDataResultsList != null && isADVisible) {
            isADVisible = false;
        }
    }

    /**
     * Looks up the row views once per holder. Recycled holders keep these references across binds.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView newsImage, watchIcon, savedIcon, likeIcon;
        TextView sourceText, timeText, titleText, watchCountText, likeCountText;
        CardView cardView;
        RecyclerView horizontalList;
        RelativeLayout likeLayout;
        FrameLayout savedFrame, likeCountFrame;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            newsImage = itemView.findViewById(R.id.news_image);
            sourceText = itemView.findViewById(R.id.news_source_new);
            timeText = itemView.findViewById(R.id.news_time_new);
            titleText = itemView.findViewById(R.id.news_title_new);
            watchCountText = itemView.findViewById(R.id.watch_count_new);
            savedIcon = itemView.findViewById(R.id.icon_saved_new);
            likeCountText = itemView.findViewById(R.id.like_count_new);
            likeIcon = itemView.findViewById(R.id.like_new);
            cardView = itemView.findViewById(R.id.all_news_with_card);
            horizontalList = itemView.findViewById(R.id.horiz);
            watchIcon = itemView.findViewById(R.id.watch);
            watchIcon = itemView.findViewById(R.id.watch);
            likeLayout = itemView.findViewById(R.id.likeRv);
            likeCountFrame = itemView.findViewById(R.id.like_count_frame);
            savedFrame = itemView.findViewById(R.id.frame_saved);


            // Width is turned into dp to choose the title size. Example: 1080 px at density 2.75
            // is about 393 dp, below 870, so 17 sp. 2560 px at density 2 is 1280 dp, so 20 sp.
            float density = context1.getResources().getDisplayMetrics().density;
            float dpWidth = widthPx / density;
            if (dpWidth < 870) {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            } else {
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
        }
    }

    /**
     * Its fields are filled through ButterKnife.bind in the constructor, which sets them via the
     * matching ViewBinding class.
     */
    public class ADViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        @SuppressLint("NonConstantResourceId")
        ImageView thumbnail;
        @BindView(R.id.ad_title)
        @SuppressLint("NonConstantResourceId")
        TextView adTitle;
        @BindView(R.id.description_short)
        @SuppressLint("NonConstantResourceId")
        TextView shortDescription;
        @BindView(R.id.cta_button)
        @SuppressLint("NonConstantResourceId")
        TextView ctaButton;
        @BindView(R.id.close_ad)
        @SuppressLint("NonConstantResourceId")
        ImageView closeAD;

        public ADViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing when no ad is set. It calls isEmpty on the descriptions, so both must be
         * non-null.
         */
        public void onBind(int position) {
            if (mNewsAdapter.advertisement == null) return;

            adTitle.setText(advertisement.getTitle());
            // Tablets prefer the full description and fall back to the short one when it is empty.
            // Phones do the reverse.
            if (Global.isTablet(App.context)) {
                if (!advertisement.getDescription().isEmpty()) {
                    shortDescription.setText(advertisement.getDescription());
                } else {
                    shortDescription.setText(advertisement.getDescriptionShort());
                }
            } else {
                if (!advertisement.getDescriptionShort().isEmpty()) {
                    shortDescription.setText(advertisement.getDescriptionShort());
                } else {
                    shortDescription.setText(advertisement.getDescription());
                }
            }
            ctaButton.setText(mNewsAdapter.advertisement.getCtaButton());
            // Opens the ad URL in any app that handles ACTION_VIEW. A click is tracked only after
            // startActivity succeeds. If no app can open it, the exception is swallowed and no
            // click is recorded.
            ctaButton.setOnClickListener(view -> {
                try {
                    context1.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mNewsAdapter.advertisement.getUrl())));
                    if (mNewsAdapter.advertisement.isTrack()) {
                        updateAddsState("click");
                    }
                } catch (ActivityNotFoundException ignore) {
                }
            });

            // Glide is only called when Global confirms the context can still load images.
            if (Global.isValidContextForGlide(context1))
                Glide.with(context1).load(advertisement.getThumbnail()).into(thumbnail);

            // Purchased or pro users hide the ad through NewsActivity.hideAD, but only on that
            // screen. Everyone else gets the subscribe dialog.
            closeAD.setOnClickListener(v -> {
                if (Global.getSharedPrefBoolean(context1, "coinconverter_purchase") || Global.getSharedPrefBoolean(context1, "proUser")) {
                    if (context1 instanceof NewsActivity) {
                        ((NewsActivity) context1).hideAD();
                    }
                } else
                    Global.showSubscribeDialog(context1);
            });

            // Runs on every bind, so each time the ad row is rebound, for example after scrolling
            // back, another impression is sent.
            requestImpression(advertisement);
        }

        /**
         * The impression URL request is skipped when the URL is null. The tracked "imp" state is
         * sent independently of it.
         */
        private void requestImpression(Advertisement advertisement) {
            String url = advertisement.getImpressionUrl();
            if (url != null)
                Global.advertisementViewModel.requestImpression(url);

            if (advertisement.isTrack()) {
                updateAddsState("imp");
            }
        }

        /**
         * Reads the static advertisement at call time, not the instance that was bound.
         */
        private void updateAddsState(String state) {
            Global.advertisementViewModel.updateADState(state, mNewsAdapter.advertisement.getProvider_id(), mNewsAdapter.advertisement.getZone_id());
        }
    }

    /**
     * Does nothing for a null or empty list or when the ad is already visible. Example: with 10
     * items, AD_POSITION stays 2. The clamp keeps it no larger than the list size.
     */
    public void addAD() {
        if (mNewsDataResultsList != null && !isADVisible) {
            if (mNewsDataResultsList.isEmpty()) return;

            AD_POSITION = 2;
            if (AD_POSITION > mNewsDataResultsList.size()) AD_POSITION = mNewsDataResultsList.size();
            isADVisible = true;
        }
    }

    /**
     * Set to 1 once row 0 has been bound with the top-news strip.
     */
    int topNewsShown = 0;

    /**
     * The listeners and callbacks created here capture position and data from this bind. They
     * index mNewsDataResultsList with that captured position when they run later.
     */
    private void bindNewsViewHolder(NewsViewHolder mNewsViewHolder, int position) {
        mNewsDataResults data = mNewsDataResultsList.get(position);
        // The first row also hosts the horizontal top-news list
        if (topNews != null && position == 0) {
            // Each bind of row 0 sets the adapter again and creates a new horizontal
            // LinearLayoutManager.
            mNewsViewHolder.horizontalList.setAdapter(topNews);
            mNewsViewHolder.horizontalList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(App.context, LinearLayoutManager.HORIZONTAL, false);
            ((SimpleItemAnimator) mNewsViewHolder.horizontalList.getItemAnimator()).setSupportsChangeAnimations(false);
            mNewsViewHolder.horizontalList.setLayoutManager(manager);
            topNewsShown = 1;
        } else {
            // A recycled holder may have been row 0 before, so other rows must hide the strip
            // explicitly.
            mNewsViewHolder.horizontalList.setVisibility(View.GONE);
        }

        ((SimpleItemAnimator) mNewsViewHolder.horizontalList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Titles of news whose id is in ALL_READED_NEWS are shown in the muted source colour.
        mNewsViewHolder.titleText.setText(mNewsDataResultsList.get(position).getTitle());
        if (Constants.ALL_READED_NEWS.contains(mNewsDataResultsList.get(position).getId())) {
            mNewsViewHolder.titleText.setTextColor(context1.getResources().getColor(R.color.source_text_color));
        } else {
            mNewsViewHolder.titleText.setTextColor(context1.getResources().getColor(R.color.textColorPrimary));
        }

        // The image URL is the news server URL plus "images/" plus the item's image name. It is
        // centre-cropped with 25 px rounded corners.
        Glide.with(context1).load(Constants.NEWS_SERVER_URL + "images/" + data.getImage()).transform(new CenterCrop(), new RoundedCorners(25)).placeholder(R.drawable.placeholder).into(mNewsViewHolder.newsImage);
        mNewsViewHolder.sourceText.setText(mNewsDataResultsList.get(position).getSource());
        // pubDate is in seconds. It is widened to long before multiplying by 1000, so a value like
        // 3,000,000 becomes 3,000,000,000 ms without int overflow. Formatting uses the device's
        // default time zone.
        int pubDate = mNewsDataResultsList.get(position).getPubDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long) pubDate * 1000);
        DateFormat formatter = new SimpleDateFormat("dd/MM,HH:mm", Locale.US);
        mNewsViewHolder.timeText.setText(formatter.format(calendar.getTime()));
        mNewsViewHolder.watchCountText.setText(String.valueOf(mNewsDataResultsList.get(position).getWatched()));
        // At click time, membership in ALL_FAVORITE decides whether this sends an unbookmark or a
        // bookmark request.
        mNewsViewHolder.savedFrame.setOnClickListener(view -> {
            CardView cardView = mNewsViewHolder.cardView;
            // The card stays unclickable until the request answers or fails.
            cardView.setClickable(false);
            if (Constants.ALL_FAVORITE.contains(data.getId())) {
                apiInterface.putNewsUnbookmarked(mNewsDataResultsList.get(position).getId(), Global.getSharedPrefString(context1, "uId")).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        cardView.setClickable(true);
                        // Nothing changes locally unless the server reports success.
                        if (!response.isSuccessful()) return;
                        Constants.ALL_FAVORITE.remove(data.getId());
                        // On the favourites screen the item is dropped from the list and
                        // everything is rebound.
                        if (context1 instanceof FavoriteNewsActivity) {
                            mNewsDataResultsList.remove(data);
                            notifyDataSetChanged();
                        }
                        mNewsViewHolder.savedIcon.setImageResource(R.drawable.ic_favorite);
                        // Only set outside the favourites screen, because there the item was just
                        // removed and position may now point to another item.
                        if (!(context1 instanceof FavoriteNewsActivity))
                            mNewsDataResultsList.get(position).setBookmarked(false);
                        try {
                            // Mirrors the change into the top-news strip for its first five
                            // positions. Exceptions here, such as an empty five-item list or a
                            // null topNews, are swallowed.
                            if (mNewsDataResultsList5 != null && position < 5) {
                                mNewsDataResultsList5.get(position).setBookmarked(false);
                                topNews.notifyItemChanged(position);
                            }
                        } catch (Exception ignore) {
                        }
                        // The updated favourite id set is saved so it survives restarts.
                        Global.putFavoriteNews(context1, "all_favorite_news_ids", Constants.ALL_FAVORITE);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        cardView.setClickable(true);
                    }
                });
            } else {
                apiInterface.putNewsBookmarked(mNewsDataResultsList.get(position).getId(), Global.getSharedPrefString(context1, "uId")).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        cardView.setClickable(true);
                        if (!response.isSuccessful()) return;
                        // The id comes from the list at the captured position when the response
                        // arrives, not from data.
                        Constants.ALL_FAVORITE.add(mNewsDataResultsList.get(position).getId());
                        mNewsDataResultsList.get(position).setBookmarked(true);
                        mNewsViewHolder.savedIcon.setImageResource(R.drawable.icon_saved_new);
                        try {
                            if (mNewsDataResultsList5 != null && position < 5) {
                                mNewsDataResultsList5.get(position).setBookmarked(true);
                                topNews.notifyItemChanged(position);
                            }
                        } catch (Exception ignore) {
                        }
                        Global.putFavoriteNews(context1, "all_favorite_news_ids", Constants.ALL_FAVORITE);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        cardView.setClickable(true);
                    }
                });
            }
        });

        // The icon reflects ALL_FAVORITE, not the item's bookmarked flag.
        if (Constants.ALL_FAVORITE.contains(mNewsDataResultsList.get(position).getId())) {
            mNewsViewHolder.savedIcon.setImageResource(R.drawable.icon_saved_new);
        } else {
            mNewsViewHolder.savedIcon.setImageResource(R.drawable.ic_favorite);
        }
        // A like count of zero is shown as blank text.
        if (mNewsDataResultsList.get(position).getLiked() != 0) {
            mNewsViewHolder.likeCountText.setText(String.valueOf(mNewsDataResultsList.get(position).getLiked()));
        } else {
            mNewsViewHolder.likeCountText.setText("");
        }
        // userAction 0 means this user has not liked the item. Any other value shows the filled
        // icon.
        if (mNewsDataResultsList.get(position).getUserAction() == 0) {
            mNewsViewHolder.likeIcon.setImageResource(R.drawable.ic_like);
        } else {
            mNewsViewHolder.likeIcon.setImageResource(R.drawable.ic_like_fill);
        }

        // The frame is disabled until the request answers or fails, so a second tap cannot send
        // another request while one is pending.
        mNewsViewHolder.likeCountFrame.setOnClickListener(view -> {
            mNewsViewHolder.likeCountFrame.setEnabled(false);
            if (mNewsDataResultsList.get(position).getUserAction() == 0) {
                apiInterface.putNewsLiked(mNewsDataResultsList.get(position).getId(), Global.getSharedPrefString(context1, "uId")).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        mNewsViewHolder.likeCountFrame.setEnabled(true);
                        if (!response.isSuccessful()) return;
                        mNewsDataResultsList.get(position).setUserAction(1);
                        // Example: a liked count of 4 becomes 5, the icon fills and the text reads
                        // "5".
                        mNewsDataResultsList.get(position).setLiked(mNewsDataResultsList.get(position).getLiked() + 1);
                        mNewsViewHolder.likeIcon.setImageResource(R.drawable.ic_like_fill);
                        mNewsViewHolder.likeCountText.setText(String.valueOf(mNewsDataResultsList.get(position).getLiked()));
                        // The strip shares the same item objects, so a notify is enough to redraw
                        // it.
                        if (topNews != null && position < 5)
                            topNews.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mNewsViewHolder.likeCountFrame.setEnabled(true);
                    }
                });
            } else {
                apiInterface.putNewsUnliked(mNewsDataResultsList.get(position).getId(), Global.getSharedPrefString(context1, "uId")).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        mNewsViewHolder.likeCountFrame.setEnabled(true);
                        if (!response.isSuccessful()) return;
                        mNewsDataResultsList.get(position).setUserAction(0);
                        // Example: a count of 1 drops to 0, and the text becomes blank rather than
                        // "0".
                        mNewsDataResultsList.get(position).setLiked(mNewsDataResultsList.get(position).getLiked() - 1);
                        mNewsViewHolder.likeIcon.setImageResource(R.drawable.ic_like);
                        if (mNewsDataResultsList.get(position).getLiked() != 0) {
                            mNewsViewHolder.likeCountText.setText(String.valueOf(mNewsDataResultsList.get(position).getLiked()));
                        } else {
                            mNewsViewHolder.likeCountText.setText("");
                        }
                        if (topNews != null && position < 5)
                            topNews.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mNewsViewHolder.likeCountFrame.setEnabled(true);
                    }
                });
            }
        });

        // Opens the detail screen and marks the item as read.
        mNewsViewHolder.cardView.setOnClickListener(view -> {
            if (context1 instanceof NewsActivity) {
                Global.hideKeyboard((NewsActivity) context1);
            } else if (context1 instanceof FavoriteNewsActivity) {
                Global.hideKeyboard((FavoriteNewsActivity) context1);
            }

            Intent intent = new Intent(context1, SelectedNewsActivity.class);

            // Any response, even an error status, increments the local watched count and rebinds
            // the row. Failure changes nothing.
            apiInterface.patchNewsWatched(mNewsDataResultsList.get(position).getId()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    mNewsDataResultsList.get(position).setWatched(mNewsDataResultsList.get(position).getWatched() + 1);
                    notifyItemChanged(position);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });

            intent.putExtra("selected_title", mNewsDataResultsList.get(position).getTitle());
            intent.putExtra("selected_pubDate", mNewsDataResultsList.get(position).getPubDate());
            // Sends watched plus one, because the patch response usually arrives after the detail
            // screen opens.
            intent.putExtra("watched", mNewsDataResultsList.get(position).getWatched() + 1);
            intent.putExtra("liked_count", mNewsDataResultsList.get(position).getLiked());
            intent.putExtra("source", mNewsViewHolder.sourceText.getText());
            intent.putExtra("image_source_url", Constants.NEWS_SERVER_URL + "images/" + mNewsDataResultsList.get(position).getImage());
            intent.putExtra("isBookmarked", mNewsDataResultsList.get(position).isBookmarked());
            intent.putExtra("isLiked", mNewsDataResultsList.get(position).getUserAction());
            intent.putExtra("newsId", mNewsDataResultsList.get(position).getNewsId());
            intent.putExtra("newsIdForLike", mNewsDataResultsList.get(position).getId());
            // The position and source tab are passed so the opening screen can match the result
            // back to this row.
            intent.putExtra("newsIdInRec", position);
            intent.putExtra("openedFromTabNumber", tab);

            // Request code 5 is used from NewsActivity and 6 from FavoriteNewsActivity. Any other
            // context starts nothing, though the item is still marked as read.
            if (context1 instanceof NewsActivity) {
                intent.putExtra("openedFrom", (((NewsActivity) context1).getSelectedTab()));
                ((NewsActivity) context1).startActivityForResult(intent, 5);
            } else if (context1 instanceof FavoriteNewsActivity) {
                ((FavoriteNewsActivity) context1).startActivityForResult(intent, 6);
            }

            // The row is greyed at once, and the read id is saved before the detail screen
            // returns.
            mNewsViewHolder.titleText.setTextColor(context1.getResources().getColor(R.color.source_text_color));
            Constants.ALL_READED_NEWS.add(mNewsDataResultsList.get(position).getId());
            Global.putReadedNews(context1, "all_readed_news_ids", Constants.ALL_READED_NEWS);
        });
    }

    private int[] likedList = new int[20];
    private int likeCount = 0;

    /**
     * Static, so it affects every adapter instance. Rows change only when they are rebound.
     */
    public static void setAdvertisement(Advertisement advertisement) {
        mNewsAdapter.advertisement = advertisement;
    }

    /**
     * The ad row takes the place of the item at AD_POSITION rather than adding a row, so the count
     * is just the list size.
     */
    @Override
    public int getItemCount() {
        return mNewsDataResultsList.size();
    }

    /**
     * Returns the live list, so a caller's changes need an adapter notify.
     */
    public ArrayList<mNewsDataResults> getList() {
        return mNewsDataResultsList;
    }

    /**
     * Returns the five-item list shared with the top-news strip, which may be empty.
     */
    public ArrayList<mNewsDataResults> getmNewsDataResultsList5() {
        return mNewsDataResultsList5;
    }
}
