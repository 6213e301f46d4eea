/*
 * Shows news in three tabs (My Feed, Top and All, coded 0, 1 and 2 as in currentTab), loaded page
 * by page from the server through a Retrofit ApiInterface, with a debounced search, an optional ad
 * row and a source picker grid for users who follow no sources. On start, setNewsSource asks which
 * sources the user follows and opens My Feed or All through the tab handlers; these reuse a tab's
 * cached list or call getNewsList. getNewsList fills the tab's list and hands it to
 * initRecyclerView, whose scroll listener raises skip and asks for the next page. The fields skip,
 * currentTab, searchText, emptyString and tabNewsCount are shared by all of these steps, so each
 * tab switch, refresh or query change resets skip to 0 before it requests. Results from the detail
 * screens patch likes and bookmarks in the cached lists in place.
 */
package com.almevex.coinconverter.activities;

import EvvoLor.MyFeedSources;
import EvvoLor.mNews;
import EvvoLor.mNewsAdapter;
import EvvoLor.mNewsDataResults;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Animation.ResizeAnimation;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.adapters.NewsAdapter;
import com.almevex.coinconverter.adapters.ViewPagerAdapter;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.database.entity.News;
import com.almevex.coinconverter.interfaces.AdvertisementLoaded;
import com.almevex.coinconverter.myFeed.MyFeedAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsActivity extends BaseActivity implements AdvertisementLoaded {
    /**
     * Adverts that getAD scans for one whose zone name matches newsZone; it is static, so every
     * instance of this activity reads the same list.
     */
    public static List<Advertisement> advertsList = new ArrayList<>();
    /**
     * True when the user follows at least one source; with it false on My Feed, the refresh and
     * cancel handlers load nothing, because that tab shows the source grid instead of a list.
     */
    public static boolean areNewsAdded;
    /**
     * Set by showAD and hideAD and reset to false in onCreate.
     */
    private static boolean isShowAd;
    /**
     * Taken from the advert that getAD matched and copied onto the loaded ad in initAd.
     */
    private static boolean isTrack;
    String baseUrl = BuildConfig.BASE_URL;
    HttpURLConnection httpConnection = null;
    URL feedUrl = null;
    InputStreamReader inputReader = null;
    BufferedReader bufferedReader = null;
    private TextView allNewNewsList;
    private TextView myFeedNewNewsList;
    private TextView topNewNewsList;
    private ProgressBar progressBar;
    private ImageView vector;
    private ImageView elips;
    /**
     * The latest list request; each tab handler cancels it, so a late answer is not added to the
     * tab just selected.
     */
    private Call<mNews> newsCall;
    private View blur;
    private String link;
    private TextView testing;
    private View frameLine;
    private FrameLayout topFrame;
    private TextView animText;
    private FrameLayout myFeedFrame;
    private View myFeedLine;
    private View topNewsLine;
    private FrameLayout allNewsFrame;
    protected View allNewsLine;
    private int itemCount = 0;
    private GridView gridView;
    private float xDensity;
    private float yDensity;
    private NewsAdapter adapter;
    RecyclerView newsRecyclerView;
    public ImageView newsAddIcon;
    private SwipeRefreshLayout swipe;
    private SearchView newsSearch;
    protected ImageView searchIcon;
    protected ImageView favoriteIcon;
    private TextView cancelText;
    private View view;
    private final ArrayList<News> newsArrayList = new ArrayList<>();
    private final ArrayList<News> newsList = new ArrayList<>();
    private final ArrayList<News> tempList = new ArrayList<>();
    private final List<Map<String, String>> newsMapList = new ArrayList<>();
    private int totalPage = 1;
    private int allCoinsListSize = 0;
    private ViewPager2 viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private int currentPage = 1;
    private ResizeAnimation animation;
    private OkHttpClient client;
    private boolean canClick;
    /**
     * Offset of the next page: the count of items loaded. It is reset to 0 on every tab switch,
     * and 0 means a fresh adapter is attached.
     */
    private int skip = 0;
    CompositeDisposable disposables = new CompositeDisposable();
    private OkHttpClient.Builder builder;
    private ApiInterface apiInterface;
    /**
     * Ad zone name for the tab on screen; getAD compares it with each advert's zone, ignoring
     * case.
     */
    private String newsZone = "News_MyFeed_1";
    /**
     * Cached pages per tab; they survive tab switches, and the same list object is handed to the
     * adapters, so rows added by getNewsList appear once the adapter is notified.
     */
    private ArrayList<mNewsDataResults> allNews = new ArrayList<>();
    private ArrayList<mNewsDataResults> topNews = new ArrayList<>();
    private ArrayList<mNewsDataResults> myNews = new ArrayList<>();
    private final ArrayList<mNewsDataResults> mNewsList = new ArrayList<>();
    /**
     * The server's news count in each tab's last answer, by tab code, so a cached list that holds
     * only its first pages still loads the next one.
     */
    private final int[] tabNewsCount = new int[3];
    private boolean isChangeQueryText;
    /**
     * Tab code in use: 0 My Feed, 1 Top, 2 All; it starts on All until setNewsSource decides.
     */
    private int currentTab=2;
    /**
     * Captured once in onCreate from the new, empty layout manager and restored in each
     * initRecyclerView.
     */
    private Parcelable recyclerViewState;
    mNewsAdapter directoryNewsAdapter;
    MyFeedAdapter myFeedGridAdapter;
    /**
     * "" when the query text was last changed to empty, null otherwise; the tab handlers reuse a
     * cached list only when it is null and searchText is empty.
     */
    private String emptyString;
    /**
     * Keyword sent with every page request; "" means no filter, and since it is non-null a first
     * page always replaces the tab's list.
     */
    private String searchText = "";

    /**
     * Runs the delayed search in searchNews; only that method posts to it, so clearing all its
     * messages drops just the pending search.
     */
    private final Handler mHandler = new Handler();
    /**
     * Its parity picks the banner action: 0 taps expands it, 1 collapses it, 2 expands it again.
     */
    private int countOfClicks = 0;

    /**
     * Opens the All tab: it starts again from the first page and hides the list behind the spinner
     * until initRecyclerView shows it again. If nothing is cached it fetches; otherwise the cache
     * is reused only when no search is active.
     */
    private void allNewsFrameClickListener() {
        skip = 0;
        newsAddIcon.setVisibility(View.GONE);
        setTextStyle(R.id.all_news);
        currentTab=2;
        newsRecyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        if (allNews ==null || allNews.isEmpty()) {
            getNewsList(currentTab, searchText);
        } else {
            // After a search, or after the query was cleared (emptyString ""), the cache may hold
            // the wrong rows, so the tab is fetched again with the current keyword.
            if (searchText.isEmpty() && emptyString == null) {
                initRecyclerView(allNews, currentTab, tabNewsCount[currentTab]);
            } else {
                getNewsList(currentTab, searchText);
            }
        }

        // Hides the My Feed source grid, which would otherwise stay on top of this tab.
        try {
            gridView.setVisibility(View.GONE);
        }catch (Exception ignored){}

        // The All click handler disabled the other two tabs; they are enabled again once this tab
        // has started loading.
        topFrame.setClickable(true);
        myFeedFrame.setClickable(true);


    }

    /**
     * Runs when the search field's close button is tapped; skip is reset first so the reply for ""
     * replaces the list instead of being added to it.
     */
    private void closeButtonListener() {
        skip = 0;
        getNewsList(currentTab, "");
        // When the field held text, clearing it also reaches onQueryTextChange, which schedules
        // its own delayed search for the empty text one second later.
        newsSearch.setQuery("", true);
    }

    /**
     * The first advert whose zone matches newsZone ends the loop. A native advert is always
     * taken; a non-native one is taken only when its provider name matches. The track flag is
     * stored so initAd can copy it onto the loaded ad.
     */
    private void getAD() {
        for (Advertisement advert : advertsList) {
            if (advert.getZone_name() != null && advert.getZone_name().equalsIgnoreCase(newsZone)) {
                if (advert.is_native()) {
                    isTrack = advert.isTrack();
                    getNativeAD(advert.getProvider_id(), advert.getZone_id());
                    break;
                } else {
                    if (advert.getProvider_name() != null && advert.getProvider_name().equalsIgnoreCase("coinzilla")) {
                        isTrack = advert.isTrack();
                        getCoinzillaAD(advert);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Part of AdvertisementLoaded; before any list adapter exists there is no ad row to remove, so
     * it returns.
     */
    @Override
    public void hideAD() {
        if (directoryNewsAdapter == null) {
            return;
        }
        isShowAd = false;
        directoryNewsAdapter.removeAD();
        directoryNewsAdapter.notifyDataSetChanged();
    }


    /**
     * Part of AdvertisementLoaded: a null ad is ignored; otherwise the ad is stored on the adapter
     * class, given the track flag from getAD, and shown unless either purchase flag is set.
     */
    @Override
    public void initAd(Advertisement ad) {
        if (ad != null) {
            mNewsAdapter.setAdvertisement(ad);
            ad.setTrack(isTrack);
            if (!Global.getSharedPrefBoolean(this, "coinconverter_purchase") && !Global.getSharedPrefBoolean(this, "proUser")) {
                showAD();
            } else {
                hideAD();
            }
        }

    }

    /**
     * Request 9 is the source picker; the other result codes patch a row of the tab named by the
     * returned "openedTab" extra at the returned position, then redraw that row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 18 from the source picker with My Feed selected reloads that tab; myNews is
        // cleared right away, before the reload's asynchronous reply arrives to fill it.
        if (requestCode == 9 && resultCode == 18) {
            if (myFeedNewNewsList.getTag(R.id.my_feed) != null) {
                myFeedOnClickListener(myFeedNewNewsList);
                myNews.clear();
                if (data != null) {
                    areNewsAdded = false;
                }
            }
        }


        // Both positions default to 0 when the extra is missing, so a code without its extra
        // patches the first row.
        if (data != null) {
            int position = data.getIntExtra("BookmarkedValue", 0);
            int likesPosition = data.getIntExtra("LikedValue", 0);
            // Tab index, with the same meaning as currentTab (0 My Feed, 1 Top, 2 All). It
            // defaults to the All tab when the extra is missing.
            int openedTab = data.getIntExtra("openedTab", 2);
            // Codes: 1 liked, 2 like removed, 3 bookmarked, 4 bookmark removed, 5 search by
            // category; any other code, 18 included, changes nothing here.
            switch (resultCode) {
                case 1:
                    switch (openedTab) {
                        case 0:
                            myNews.get(likesPosition).setUserAction(1);
                            myNews.get(likesPosition).setLiked(myNews.get(likesPosition).getLiked() + 1);
                            break;
                        case 1:
                            topNews.get(likesPosition).setUserAction(1);
                            topNews.get(likesPosition).setLiked(topNews.get(likesPosition).getLiked() + 1);
                            directoryNewsAdapter.notifyItemChanged(likesPosition);
                            break;
                        case 2:
                            allNews.get(likesPosition).setUserAction(1);
                            allNews.get(likesPosition).setLiked(allNews.get(likesPosition).getLiked() + 1);
                            directoryNewsAdapter.notifyItemChanged(likesPosition);
                            break;
                    }
                    // When the adapter holds a nested topNews adapter, the same position is
                    // redrawn there as well.
                    directoryNewsAdapter.notifyItemChanged(likesPosition);
                    if(directoryNewsAdapter.topNews != null) {
                        directoryNewsAdapter.topNews.notifyItemChanged(likesPosition);
                    }
                    break;
                case 2:
                    switch (openedTab) {
                        case 0:
                            myNews.get(likesPosition).setUserAction(0);
                            // The count is only lowered when above 0, so a row with 0 likes stays
                            // at 0.
                            if (myNews.get(likesPosition).getLiked()>0){
                                myNews.get(likesPosition).setLiked(myNews.get(likesPosition).getLiked() - 1);
                            }
                            directoryNewsAdapter.notifyItemChanged(likesPosition);
                            break;
                        case 1:
                            topNews.get(likesPosition).setUserAction(0);
                            if (topNews.get(likesPosition).getLiked()>0){
                                topNews.get(likesPosition).setLiked(topNews.get(likesPosition).getLiked() - 1);
                            }
                            directoryNewsAdapter.notifyItemChanged(likesPosition);
                            break;
                        case 2:
                            allNews.get(likesPosition).setUserAction(0);
                            if (allNews.get(likesPosition).getLiked()>0){
                                allNews.get(likesPosition).setLiked(allNews.get(likesPosition).getLiked() - 1);
                            }
                            directoryNewsAdapter.notifyItemChanged(likesPosition);
                            break;
                    }
                    if(directoryNewsAdapter.topNews != null) {
                        directoryNewsAdapter.topNews.notifyItemChanged(likesPosition);
                    }
                    break;
                case 3:
                    switch (openedTab) {
                        case 0:
                            myNews.get(position).setBookmarked(true);
                            directoryNewsAdapter.notifyItemChanged(position);
                            break;
                        case 1:
                            topNews.get(position).setBookmarked(true);
                            directoryNewsAdapter.notifyItemChanged(position);
                            break;
                        case 2:
                            allNews.get(position).setBookmarked(true);
                            directoryNewsAdapter.notifyItemChanged(position);
                            break;
                    }
                    if(directoryNewsAdapter.topNews != null) {
                        directoryNewsAdapter.topNews.notifyItemChanged(position);
                        directoryNewsAdapter.topNews.notifyItemChanged(position);
                    }
                    directoryNewsAdapter.notifyItemChanged(position);
                    break;
                case 4:
                    switch (openedTab) {
                        case 0:
                            myNews.get(position).setBookmarked(false);
                            directoryNewsAdapter.notifyItemChanged(position);
                            break;
                        case 1:
                            topNews.get(position).setBookmarked(false);
                            directoryNewsAdapter.notifyItemChanged(position);
                            break;
                        case 2:
                            allNews.get(position).setBookmarked(false);
                            directoryNewsAdapter.notifyItemChanged(position);
                            break;
                    }
                    if(directoryNewsAdapter.topNews != null) {
                        directoryNewsAdapter.topNews.notifyItemChanged(position);
                        directoryNewsAdapter.topNews.notifyItemChanged(position);
                    }
                    directoryNewsAdapter.notifyItemChanged(position);
                    break;
                // Case 5 opens the search field with the category as query and loads the returned
                // "searchTab" (default All) with that keyword.
                case 5:
                    String categoryName = data.getStringExtra("categoryName");
                    int searchTab = data.getIntExtra("searchTab", 2);
                    cancelText.setVisibility(View.VISIBLE);
                    newsSearch.setVisibility(View.VISIBLE);
                    // When this changes the text it goes through onQueryTextChange first, which
                    // sets skip to 0, so the request below replaces the tab's list; it also
                    // schedules a delayed search on currentTab.
                    newsSearch.setQuery(categoryName, true);
                    getNewsList(searchTab, categoryName);

                    break;

            }
        }

    }


    /**
     * initApi must run before setNewsSource, which already uses apiInterface. The views found
     * after that call are ready in time, because Retrofit delivers its callbacks on the main
     * thread, after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_new_1);
        isShowAd = false;
        frameLine = findViewById(R.id.frames_line);
        frameLine.setBackgroundColor(getResources().getColor(R.color.text_color));
        initApi();
        // Fills xDensity and yDensity in dp; the text layout below and the source grid adapter
        // read them.
        getDisplaySize();

        allNewNewsList = findViewById(R.id.all_news);
        myFeedNewNewsList = findViewById(R.id.my_feed);
        newsAddIcon = findViewById(R.id.newsAdd_iv);
        viewPager = findViewById(R.id.news_viewpager);

        swipe = findViewById(R.id.swipe);
        setNewsSource();
        swipe.setOnRefreshListener(() -> {
            refreshListener();
        });
        View news_frameLayout = findViewById(R.id.news_rl);
        // An empty listener still makes the container clickable, so taps on its blank area stop
        // here.
        news_frameLayout.setOnClickListener(v -> {
                }
        );
        ConstraintLayout internet_connection_check = findViewById(R.id.internet_connection_check);

        // The connection banner collapses after three seconds; taps on it are ignored until then,
        // because canClick stays false.
        animation = new ResizeAnimation(internet_connection_check, this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animation.collapse();
                canClick = true;

            }
        }, 3000);
        internet_connection_check.setOnClickListener(v -> {
            if (countOfClicks % 2 == 1 && canClick) {
                animation.collapse();
                countOfClicks++;
            } else if (canClick) {
                animation.expand();
                countOfClicks++;
            }
        });
        newsSearch = findViewById(R.id.search_view);
        cancelText = findViewById(R.id.cancel_button);
        elips = findViewById(R.id.anim_elips);
        vector = findViewById(R.id.anim_vector);
        animText = findViewById(R.id.anim_text);

        // On screens under 870 dp wide, the animated text is pinned to both sides of the parent (0
        // is PARENT_ID) with a 32 px left margin, and its right-to-left constraint is unset (-1).
        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) animText.getLayoutParams();

        if (xDensity < 870) {
            lp1.rightToRight = 0;
            lp1.leftToLeft = 0;
            lp1.rightToLeft = -1;
            lp1.leftMargin = 32;
            lp1.rightMargin = 0;
            animText.setLayoutParams(lp1);

        }
        blur = findViewById(R.id.blur);

        gridView = findViewById(R.id.grid_for_myFeed);

        topNewNewsList = findViewById(R.id.top);
        favoriteIcon = findViewById(R.id.newsFavorite_iv);

        allNewsLine = findViewById(R.id.line_21_2);
        topNewsLine = findViewById(R.id.line_21_1);
        myFeedLine = findViewById(R.id.line_21);

        searchIcon = findViewById(R.id.newsSearch_iv);

        progressBar = findViewById(R.id.progress_bar);


        newsRecyclerView = findViewById(R.id.news_rv);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) Objects.requireNonNull(newsRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        recyclerViewState = newsRecyclerView.getLayoutManager().onSaveInstanceState();

        myFeedFrame = findViewById(R.id.my_news_frame);
        topFrame = findViewById(R.id.top_news_frame);
        allNewsFrame = findViewById(R.id.all_news_frame);

        // When offline, tabs, search and favorites are disabled here; onResume only toggles the
        // banner and does not enable them again.
        if (Global.isNetworkAvailable(this)) {
            findViewById(R.id.internet_connection_check).setVisibility(View.GONE);
        } else {
            findViewById(R.id.internet_connection_check).setVisibility(View.VISIBLE);
            allNewsFrame.setClickable(false);
            topFrame.setClickable(false);
            myFeedFrame.setClickable(false);
            allNewsFrame.setEnabled(false);
            topFrame.setEnabled(false);
            myFeedFrame.setEnabled(false);
            searchIcon.setEnabled(false);
            favoriteIcon.setEnabled(false);

        }
        // Tapping the already selected tab does nothing. newsZone picks the ad zone that getAD
        // matches for this tab. An in-flight list request is cancelled so its response cannot be
        // added to the newly selected tab; the tab handler re-enables the other tabs when it
        // finishes.
        allNewsFrame.setOnClickListener(view -> {
            if (allNewsLine.getVisibility() == View.VISIBLE) return;
            topFrame.setClickable(false);
            myFeedFrame.setClickable(false);
            newsZone = "News_All_1";
            Call<mNews> newsCall = this.newsCall;
            if (newsCall != null) {
                newsCall.cancel();
            }

            allNewsFrameClickListener();

        });

        topFrame.setOnClickListener(view -> {
            if (topNewsLine.getVisibility() == View.VISIBLE) return;
            allNewsFrame.setClickable(false);
            myFeedFrame.setClickable(false);
            newsZone = "News_Top_1";
            Call<mNews> newsCall = this.newsCall;
            if (newsCall != null) {
                newsCall.cancel();
            }

            topNewsFrameClickListener();

        });

        myFeedFrame.setOnClickListener(view -> {
            if (myFeedLine.getVisibility() == View.VISIBLE) return;
            allNewsFrame.setClickable(false);
            topFrame.setClickable(false);
            newsZone = "News_MyFeed_1";
            Call<mNews> newsCall = this.newsCall;
            if (newsCall != null) {
                newsCall.cancel();
            }

            myFeedFrameClickListener();

        });

        // Opens the source picker; onActivityResult reloads My Feed when it answers with code 18.
        newsAddIcon.setOnClickListener(view -> {
            Intent i = new Intent(this, MyFeedAddingActivity.class);
            startActivityForResult(i, 9);
        });

        // Favorites answer under request 10; their result codes go through the same like and
        // bookmark switch.
        favoriteIcon.setOnClickListener(view -> {
            Intent i = new Intent(this, FavoriteNewsActivity.class);
            startActivityForResult(i, 10);
        });

        // Swaps the search icon for the search field and its cancel label.
        searchIcon.setOnClickListener(view -> {
            searchIcon.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
            newsSearch.setVisibility(View.VISIBLE);
        });

        // Hides the search field again and, if it held text, reloads the current tab unfiltered.
        cancelText.setOnClickListener(view -> {
            searchIcon.setVisibility(View.VISIBLE);
            newsSearch.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

            // My Feed without followed sources shows the source grid, so there is no list to
            // reload.
            if (currentTab == 0 && !areNewsAdded) return;
            // The cleared text also reaches onQueryTextChange, which sets skip to 0 before the
            // request below and schedules a second, delayed one.
            if (!newsSearch.getQuery().toString().isEmpty()) {
                newsSearch.setQuery("", false);
                getNewsList(currentTab, "");

            }


        });

        // Submitting returns false, so the field keeps its default behavior; only text changes
        // start a search.
        newsSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // With the pull-to-refresh spinner already showing, the center spinner stays
                // hidden, so only one spinner is visible.
                if (swipe.isRefreshing()) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {

                    progressBar.setVisibility(View.VISIBLE);
                }
                newsRecyclerView.setVisibility(View.INVISIBLE);
                isChangeQueryText = true;
                skip = 0;

                // Records whether the query became empty; the tab handlers read this to bypass
                // their cached lists.
                if (Objects.equals(s, "")) {
                    emptyString = "";
                } else {
                    emptyString = null;
                }
                searchNews(s);
                return false;
            }
        });

        // Finds the platform's close button inside the SearchView by its framework id
        // "android:id/search_close_btn".
        int searchCloseIconId = newsSearch.getContext().getResources()
                .getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButtonImage =
                newsSearch.findViewById(searchCloseIconId);

        // Replaces that button's own listener with closeButtonListener, which reloads the
        // unfiltered tab.
        closeButtonImage.setOnClickListener(view -> {
            closeButtonListener();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Global.isNetworkAvailable(this)) {
            findViewById(R.id.internet_connection_check).setVisibility(View.GONE);
        } else {
            findViewById(R.id.internet_connection_check).setVisibility(View.VISIBLE);
        }

        // Redraws all rows on return, since a detail screen may have changed likes or bookmarks.
        if (directoryNewsAdapter != null) {
            directoryNewsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Part of AdvertisementLoaded; it needs directoryNewsAdapter, which initRecyclerView creates
     * before getAD can lead here. The adapter's ad is removed before it is added again.
     */
    @Override
    public void showAD() {
        isShowAd = true;
        directoryNewsAdapter.removeAD();
        directoryNewsAdapter.addAD();
        directoryNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Fades the list out and the blur, ellipse, vector and text in; showAnim1 does the reverse and
     * hides the ellipse.
     */
    public void showAnim() {
        newsRecyclerView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_hiding));
        blur.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_view_anim));
        elips.setVisibility(View.VISIBLE);
        elips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_view_anim));
        vector.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_view_anim));
        animText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_view_anim));

    }

    public void showAnim1() {
        newsRecyclerView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_view_anim));
        blur.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_hiding));
        elips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_hiding));
        vector.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_hiding));
        animText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.news_search_hiding));
        elips.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes the advert and this activity, as the AdvertisementLoaded listener, to the shared
     * advertisement view model.
     */
    private void getCoinzillaAD(Advertisement advert) {
        Global.advertisementViewModel.getAD(advert, this);
    }

    /**
     * Screen size in dp is pixels divided by density: 1080 px wide at density 3.0 gives xDensity
     * 360.
     */
    private void getDisplaySize() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float dpWidth = metrics.widthPixels / getBaseContext().getResources().getDisplayMetrics().density;
        float dpHeight = metrics.heightPixels / getBaseContext().getResources().getDisplayMetrics().density;
        xDensity = dpWidth;
        yDensity = dpHeight;
    }

    /**
     * Loads every source name so that a user who follows none can choose from the grid; each name
     * starts unselected (false).
     */
    private void getMyFeedList() {
        apiInterface.getNewsSource(Global.getSharedPrefString(this, "uId")).enqueue(new Callback<MyFeedSources>() {
            @Override
            public void onResponse(Call<MyFeedSources> call, Response<MyFeedSources> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Room for nine names; with fewer sources, the remaining entries stay null.
                String[] allSources = new String[9];
                Map<String, Boolean> sourceValues = new HashMap<>();
                int i = 0;
                for (String value : response.body().getData().getAll()) {
                    allSources[i] = value;
                    sourceValues.put(allSources[i], false);
                    i++;
                    Log.v("indexx", String.valueOf(response.body().getData().getAdded().length));
                }
                setGridViewAdapter(allSources, sourceValues);
            }

            @Override
            public void onFailure(Call<MyFeedSources> call, Throwable t) {
                Log.v("Errrrror", t.getMessage());
                showRequestFailed();
            }
        });
    }

    /**
     * Same as getCoinzillaAD, but for native adverts, using the provider and zone ids.
     */
    private void getNativeAD(String provider_id, String zoneId) {
        Global.advertisementViewModel.getNativeAD(provider_id, zoneId, this);
    }

    /**
     * Builds the Retrofit client with Gson conversion on the build's base URL; every request here
     * goes through apiInterface.
     */
    private void initApi() {
        builder = new OkHttpClient.Builder();
        client = builder.build();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        this.apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * The pager adapter is rebuilt on every call, the list adapter only with skip 0, when it is
     * attached to the list; with a later page the attached adapter, which holds the same list, is
     * notified of the rows inserted after the skip loaded ones. Ads are requested here only for users without either
     * purchase flag.
     */
    private void initRecyclerView(ArrayList<mNewsDataResults> mNewsList, int listNumber, int totalDataCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size in pixels, passed to both adapters.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        viewPagerAdapter = new ViewPagerAdapter(this, mNewsList, listNumber, width, height, apiInterface);
        // A later page reuses the adapter already attached, which holds this same list object.
        if (skip == 0) directoryNewsAdapter = new mNewsAdapter(this, mNewsList, listNumber, width, height, apiInterface);

        if (!Global.getSharedPrefBoolean(this, "coinconverter_purchase") && !Global.getSharedPrefBoolean(this, "proUser")) {
            getAD();
        }
        progressBar.setVisibility(View.INVISIBLE);
        newsRecyclerView.setVisibility(View.VISIBLE);
        Objects.requireNonNull(newsRecyclerView.getLayoutManager()).onRestoreInstanceState(recyclerViewState);
        swipe.setRefreshing(false);

        // Skip 0 attaches the new adapter; skip 20 with 40 rows in the list inserts rows 20 to 39.
        if (skip == 0) {
            newsRecyclerView.setAdapter(directoryNewsAdapter);
        } else if (skip > 0) {
                // With 20 or fewer news in total there is no later page, so no rows are inserted.
                if(totalDataCount>20) {
                    directoryNewsAdapter.notifyItemRangeInserted(skip, mNewsList.size() - skip);
                }
        }
        newsRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        newsRecyclerView.clearOnScrollListeners();
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The end counts as reached when the last visible position is the last item: 40
                // items with position 39 visible gives 1.
                boolean isEnd = (lm.getItemCount() - lm.findLastVisibleItemPosition() == 1);

                // load the next page once the last item is reached; it starts after the items
                // loaded, and while it is on its way skip already equals their count
                if (totalDataCount>20) {
                    // dy > 1 limits this to scrolling down, and a skip equal to the current count
                    // means that page was already requested, so repeated scroll events send one
                    // request.
                    if (isEnd && dy > 1 && skip != lm.getItemCount()) {
                        skip = lm.getItemCount();
                        getNewsList(currentTab, searchText);
                        super.onScrolled(recyclerView, dx, dy);
                    }
                }
            }
        });

        // Hides the source grid in case My Feed showed it before this list.
        try {
            gridView.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        progressBar.setVisibility(View.INVISIBLE);


    }

    /*refreshListener method*/
    private void refreshListener() {
        // Pull-to-refresh: My Feed with no sources just stops the spinner; otherwise it reloads
        // from the first page with the current keyword, which replaces the list.
        if (currentTab == 0 && !areNewsAdded) {
            swipe.setRefreshing(false);
        } else {
            skip = 0;
            getNewsList(currentTab, searchText);
        }
    }


    /**
     * Opens My Feed from the first page. With nothing cached it asks the server which sources are
     * followed. Otherwise it reuses the cache when no search is active, or refetches with the
     * keyword.
     */
    private void myFeedFrameClickListener() {
        skip = 0;
        currentTab = 0;
        if (myNews.isEmpty()) {
            myFeedOnClickListener(myFeedNewNewsList);
        } else {
            if (searchText.isEmpty() && emptyString == null) {
                initRecyclerView(myNews,currentTab, tabNewsCount[currentTab]);
            }else
                getNewsList(currentTab, searchText);

            newsAddIcon.setVisibility(View.VISIBLE);
            setTextStyle(R.id.my_feed);
        }
        topFrame.setClickable(true);
        allNewsFrame.setClickable(true);
    }

    /**
     * Asks for the user's followed sources: with none it shows the source grid, otherwise it
     * requests My Feed news. The tab is marked and the spinner shown at once, before the answer
     * arrives.
     */
    private void myFeedOnClickListener(View v) {
        newsRecyclerView.setVisibility(View.INVISIBLE);
        apiInterface.getNewsSource(Global.getSharedPrefString(this, "uId")).enqueue(new Callback<MyFeedSources>() {

            @Override
            public void onResponse(Call<MyFeedSources> call, Response<MyFeedSources> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // An empty list of followed sources means there is no feed to load, so all sources
                // are offered for choosing and the add icon is hidden.
                if (response.body().getData().getAdded().length == 0) {
                    getMyFeedList();
                    newsAddIcon.setVisibility(View.GONE);


                } else {
                    getNewsList(0, searchText);
                    newsAddIcon.setVisibility(View.VISIBLE);


                }
            }

            @Override
            public void onFailure(Call<MyFeedSources> call, Throwable t) {
                showRequestFailed();
            }
        });
        // The grid stays hidden until getMyFeedList fills and shows it.
        gridView.setVisibility(View.INVISIBLE);

        setTextStyle(v.getId());
        currentTab = 0;
        progressBar.setVisibility(View.VISIBLE);


    }

    /**
     * Reads the "BOLD" tags that setTextStyle sets; with no tab tagged it answers 2, the All tab.
     */
    public int getSelectedTab() {
        if (allNewNewsList.getTag(R.id.all_news) != null) {
            return 2;
        } else if (topNewNewsList.getTag(R.id.top) != null) {
            return 1;
        } else if (myFeedNewNewsList.getTag(R.id.my_feed) != null) {
            return 0;
        }
        return 2;
    }

    /**
     * The call is kept in newsCall so a tab switch can cancel it before it answers into the wrong
     * list. skip is read both when the request is built and again when the response arrives. A
     * non-null keyword, including "", at skip 0 replaces the tab's list; every other response is
     * appended. A newsTab outside 0 to 2 drops the response, and an error status is shown as a
     * failure.
     */
    public void getNewsList(int newsTab, @Nullable String keyWord) {
        this.newsCall = apiInterface.getNewsTabList(Global.getSharedPrefString(this, "uId"), String.valueOf(skip), "", keyWord, newsTab);
        newsCall.enqueue(new Callback<mNews>() {
            @Override
            public void onResponse(Call<mNews> call, Response<mNews> response) {
                // An error status comes without a body.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The server's total for this query, kept per tab so cached lists still know
                // whether more pages exist.
                int allNewsSize = response.body().getData().getCount();
                switch (newsTab) {
                    case 2:
                        // A first page with a keyword, "" included, replaces the cached list; a
                        // later page (skip 20, for example) is appended after the 20 rows already
                        // held.
                        if (keyWord != null && skip == 0) {
                            allNews.clear();
                        }
                        allNews.addAll(response.body().getData().getResults());
                        tabNewsCount[newsTab] = allNewsSize;
                        initRecyclerView(allNews, newsTab,allNewsSize);
                        break;
                    case 1:
                        if (keyWord != null && skip == 0) {
                            topNews.clear();
                        }
                        topNews.addAll(response.body().getData().getResults());
                        tabNewsCount[newsTab] = allNewsSize;
                        initRecyclerView(topNews, newsTab,allNewsSize);
                        break;
                    case 0:
                        if (keyWord != null && skip == 0) {
                            myNews.clear();
                        }
                        myNews.addAll(response.body().getData().getResults());
                        tabNewsCount[newsTab] = allNewsSize;
                        initRecyclerView(myNews, newsTab,allNewsSize);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onFailure(Call<mNews> call, Throwable t) {
                Log.e("Error", "Error");
                // A tab switch cancels the call; the new tab's own request ends the progress.
                if (!call.isCanceled()) showRequestFailed();
            }
        });

    }

    /**
     * Shows the source grid in place of the news list and stops the spinner.
     */
    private void setGridViewAdapter(String[] sourceNames, Map<String, Boolean> sourceValues) {
        myFeedGridAdapter = new MyFeedAdapter(this, sourceNames, xDensity, yDensity, sourceValues, apiInterface);
        gridView.setAdapter(myFeedGridAdapter);
        gridView.setVisibility(View.VISIBLE);
        newsRecyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

    }

    /**
     * Chooses the first tab from the user's followed sources: All when there are none, My Feed
     * otherwise; a reply without data opens no tab.
     */
    private void setNewsSource() {
        apiInterface.getNewsSource(Global.getSharedPrefString(this, "uId")).enqueue(new Callback<MyFeedSources>() {
            @Override
            public void onResponse(Call<MyFeedSources> call, Response<MyFeedSources> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                } else if (response.body().getData() != null) {
                    // No followed sources: the All tab and its ad zone are used, and refresh or
                    // cancel on My Feed load nothing.
                    if (response.body().getData().getAdded().length == 0) {
                        newsZone = "News_All_1";
                        allNewsFrameClickListener();
                        setTextStyle(allNewNewsList.getId());
                        areNewsAdded = false;
                    } else {
                        // currentTab is set before the handler so that it already reads My Feed.
                        currentTab = 0;
                        myFeedFrameClickListener();
                        setTextStyle(myFeedNewNewsList.getId());
                        newsAddIcon.setVisibility(View.VISIBLE);
                        areNewsAdded = true;
                    }
                }

            }

            @Override
            public void onFailure(Call<MyFeedSources> call, Throwable t) {
                showRequestFailed();
            }
        });
    }

    /**
     * A news or source request that failed or had an error status: the spinners stop and a toast
     * says the server could not be reached.
     */
    private void showRequestFailed() {
        progressBar.setVisibility(View.INVISIBLE);
        swipe.setRefreshing(false);
        Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT).show();
    }

    /*searchNews method*/
    private void searchNews(String keyWord) {
        this.searchText = keyWord;
        if (isChangeQueryText) {

            // Drops the timer started by the previous keystroke.
            mHandler.removeCallbacksAndMessages(null);
            // When the timer runs, the flag is cleared first, so the nested call takes the request
            // branch with the latest searchText.
            mHandler.postDelayed(() -> {
                isChangeQueryText = false;
                searchNews(searchText);
            }, 1000);
        } else {
            getNewsList(currentTab, keyWord);
        }
    }

    /**
     * Colors the selected tab, shows its underline and tags it with "BOLD" under its own id.
     * getSelectedTab and onActivityResult read that tag.
     */
    private void setTextStyle(int id) {
        switch (id) {
            case R.id.my_feed:
                allNewNewsList.setTextColor(getResources().getColor(R.color.text_color));
                myFeedNewNewsList.setTag(R.id.my_feed, "BOLD");
                allNewNewsList.setTag(R.id.all_news, null);
                topNewNewsList.setTag(R.id.top, null);
                topNewNewsList.setTextColor(getResources().getColor(R.color.text_color));
                myFeedNewNewsList.setTextColor(getResources().getColor(R.color.light_blue_200));

                myFeedLine.setVisibility(View.VISIBLE);
                allNewsLine.setVisibility(View.INVISIBLE);
                topNewsLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.all_news:
                allNewNewsList.setTag(R.id.all_news, "BOLD");
                myFeedNewNewsList.setTag(R.id.my_feed, null);
                topNewNewsList.setTag(R.id.top, null);
                allNewNewsList.setTextColor(getResources().getColor(R.color.light_blue_200));
                topNewNewsList.setTextColor(getResources().getColor(R.color.text_color));
                myFeedNewNewsList.setTextColor(getResources().getColor(R.color.text_color));


                allNewsLine.setVisibility(View.VISIBLE);
                myFeedLine.setVisibility(View.INVISIBLE);
                topNewsLine.setVisibility(View.INVISIBLE);

                break;
            case R.id.top:
                allNewNewsList.setTextColor(getResources().getColor(R.color.text_color));
                topNewNewsList.setTag(R.id.top, "BOLD");
                myFeedNewNewsList.setTag(R.id.my_feed, null);
                allNewNewsList.setTag(R.id.all_news, null);
                topNewNewsList.setTextColor(getResources().getColor(R.color.light_blue_200));
                myFeedNewNewsList.setTextColor(getResources().getColor(R.color.text_color));

                topNewsLine.setVisibility(View.VISIBLE);
                allNewsLine.setVisibility(View.INVISIBLE);
                myFeedLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Opens the Top tab, the same way allNewsFrameClickListener opens All: from the first page,
     * from the cache when no search is active, else from the server.
     */
    private void topNewsFrameClickListener() {
        skip = 0;
        setTextStyle(topNewNewsList.getId());
        newsAddIcon.setVisibility(View.GONE);
        currentTab = 1;
        newsRecyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        if (topNews == null || topNews.isEmpty()) {
            getNewsList(currentTab, searchText);
        } else {
            if (searchText.isEmpty() && emptyString == null) {
                initRecyclerView(topNews, currentTab, tabNewsCount[currentTab]);
            }else
                getNewsList(currentTab, searchText);
        }
        try {
            gridView.setVisibility(View.GONE);
        }catch (Exception ignored){}
        allNewsFrame.setClickable(true);
        myFeedFrame.setClickable(true);
    }

    /**
     * Keeps every link inside the same WebView: it loads the URL itself and returns true, so the
     * system does not open it elsewhere.
     */
    private static class HelpClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


}
