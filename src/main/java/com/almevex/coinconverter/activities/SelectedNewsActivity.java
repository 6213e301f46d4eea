/*
 * Shows one news article and lets the reader like, bookmark, share or resize it. onCreate fills
 * the header from intent extras and enqueues a fetch of the article by id. The response callback
 * renders the HTML into a WebView behind a generated style block and builds category chips. Later
 * resizes re-render the cached HTML and rescale the cached views, with countOfResizes as the
 * shared level. Like and bookmark calls go through a second API and report back to the caller
 * through result codes 1 to 4, and source or category taps through code 5. Users without either
 * purchase flag get one advertisement, delivered through the AdvertisementLoaded callbacks.
 */
package com.almevex.coinconverter.activities;

import EvvoLor.SelectedNews;
import EvvoLor.SelectedNewsData;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.api.ApiInterface;
import com.almevex.coinconverter.database.entity.Advertisement;
import com.almevex.coinconverter.interfaces.AdvertisementLoaded;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static android.util.TypedValue.COMPLEX_UNIT_SP;
import static com.almevex.coinconverter.Global.advertisementViewModel;
import static com.almevex.coinconverter.Global.getScreenSize;
import static com.almevex.coinconverter.Global.getSharedPrefBoolean;
import static com.almevex.coinconverter.Global.getTextSize;
import static com.almevex.coinconverter.Global.isTablet;
import static com.almevex.coinconverter.Global.isValidContextForGlide;
import static com.almevex.coinconverter.Global.setActionBarTitle;
import static com.almevex.coinconverter.Global.setTextSize;
import static com.almevex.coinconverter.Global.showSubscribeDialog;
import static com.almevex.coinconverter.R.string.ago;
import static com.almevex.coinconverter.R.string.hr;
import static com.almevex.coinconverter.R.string.min;
import static com.almevex.coinconverter.R.string.news;
import static com.almevex.coinconverter.R.string.sec;

/**
 * Implements AdvertisementLoaded so that the advertisement view model can hand a loaded ad back
 * through initAd, which then shows it on the UI thread.
 */
public class SelectedNewsActivity extends BaseActivity implements AdvertisementLoaded {

    /**
     * Static and shared by every instance; getAD only reads it, looking for an entry in the
     * "News_Article_1" zone.
     */
    public static List<Advertisement> advertsList = new ArrayList<>();
    /**
     * The ad currently shown; set by initAd and read later by showAD, the CTA click handler and
     * updateAddsState.
     */
    public static Advertisement advertisement;
    /**
     * Tracking flag of the matched ad entry, saved by getAD before the request starts and copied
     * onto the delivered ad in initAd.
     */
    private static boolean isTrack;
    private ApiInterface apiInterface;
    /**
     * Built on BuildConfig.BASE_URL for the like and bookmark endpoints, while apiInterface points
     * at the news server.
     */
    private ApiInterface apiInterfaceForLike;
    private TextView textView;
    private FlexboxLayout categories;
    private RelativeLayout adLayout;
    private String styleText;
    /**
     * Stays null until the article response arrives, so shareNews does nothing before that.
     */
    private SelectedNewsData data;
    private WebView newsContent;
    private ImageView imageView;
    private ImageView backButton;
    private TextView creator;
    /**
     * The creator view's own params object, so setFirstParams edits the same instance that
     * setNewConstraints changes.
     */
    private ConstraintLayout.LayoutParams firstParams;
    private ImageView likeButton;
    private TextView likedCount;
    private FrameLayout likeFrame;
    private FrameLayout bookmarkFrame;
    private FrameLayout shareFrame;
    private FrameLayout resizyButton;
    private ImageView bookmarkIcon;
    private ScrollView scrollView;
    private String newsId;

    /**
     * ApiBuilder replaces this with builder.build(), and ApiBuilderForLike, called later in
     * onCreate, reuses that same instance.
     */
    private OkHttpClient client = new OkHttpClient();
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    /**
     * Position of the item in the caller's list, sent back as LikedValue or BookmarkedValue so the
     * caller knows which row to update.
     */
    int newsPosition=0;
    /**
     * First and second values from getScreenSize; the 870 and 1100 thresholds pick the larger or
     * smaller sizing branch.
     */
    private float yDensity;
    private float xDensity;
    private TextView news_time;
    private TextView watched;
    /**
     * Article HTML without the style prefix, kept so a resize can reload it with a new style
     * block; stays null if the response had no content.
     */
    private String loadedWebNews;
    /**
     * Used in the injected CSS; setTextColorForTheme switches it to white in night mode.
     */
    private String textcolor = "black";
    private TextView source;
    private TextView navigate;
    /**
     * Empty until the article loads, and the navigate handler ignores taps while it is empty.
     */
    private String newsLink="";
    /**
     * Text size level. Button taps cycle it 0, 1, 2, 0, and setTextSize stores it, so the next
     * article opens at the same level.
     */
    private int countOfResizes =0;
    /**
     * Order matters: changeTextSize treats index 0 (title) and indices 1 and 2 (views and time) on
     * their own, and every later entry gets the base size.
     */
    private ArrayList<TextView> textViewArrayList = new ArrayList<>();
    /**
     * Order is watch icon, link icon, like button, bookmark icon; the fixed-size branches of
     * changeIcons loop only over the first two.
     */
    private ArrayList<ImageView> imageList = new ArrayList<>();
    private ArrayList<FrameLayout> frames = new ArrayList<>();

    /**
     * Returns the backing bitmap of a BitmapDrawable directly; any other drawable is rasterised
     * onto a fresh ARGB_8888 bitmap at its intrinsic size.
     */
    public static Bitmap getBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below
            // 1, so each side falls back to 1 pixel.
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1,
                    drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without bounds the drawable would draw into an empty rectangle and the bitmap would
            // stay blank.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Used to read a toggle's current state from the icon it shows. When the constant states
     * differ or are null, it falls back to a pixel-by-pixel comparison of both drawables rendered
     * to bitmaps.
     */
    public static boolean areDrawablesIdentical(Drawable drawableA, Drawable drawableB) {
        Drawable.ConstantState stateA = drawableA.getConstantState();
        Drawable.ConstantState stateB = drawableB.getConstantState();
        // If the constant state is identical, they are using the same drawable resource.
        // However, the opposite is not necessarily true.
        return (stateA != null && stateB != null && stateA.equals(stateB))
                || getBitmap(drawableA).sameAs(getBitmap(drawableB));
    }

    /**
     * Must run after ApiBuilder so that it shares the client built from builder.
     */
    private void ApiBuilderForLike() {
        apiInterfaceForLike = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Builds the news client; onCreate calls it before getSelectedNews because that call uses
     * apiInterface.
     */
    private void ApiBuilder() {
        client = builder.build();

        apiInterface = new Retrofit.Builder()
                .baseUrl(Constants.NEWS_SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiInterface.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_news_webview);
        // The override below ignores the argument and always selects entry 1.
        updateNavSelection(1);
        setActionBarTitle(this, getString(news));
        Intent intent = getIntent();
        // Must come before getSelectedNews, which needs apiInterface.
        ApiBuilder();
        newsId = intent.getStringExtra("newsId");
        scrollView = findViewById(R.id.scroll_view);
        adLayout = findViewById(R.id.ad_layout);
        // The response callback sets views that are looked up further down. This works because
        // Retrofit delivers Android callbacks on the main thread, after onCreate has returned.
        getSelectedNews(newsId);

        // Two seconds later the stored size level is applied and the progress bar is swapped for
        // the content. Until then resize taps don't change the level, because they require the
        // scroll view to be visible.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                countOfResizes = getTextSize(SelectedNewsActivity.this);
                // Passing false re-applies the stored level without stepping it.
                resizyButtonClickListener(newsId,false);
                findViewById(R.id.progress_bar).setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        }, 2000);

        // Runs before the queued response can be handled, so the first style block already uses
        // the theme's text color.
        setTextColorForTheme();
        ApiBuilderForLike();
        xDensity = getScreenSize(this)[0];
        yDensity = getScreenSize(this)[1];
        String newsIdForLike = intent.getStringExtra("newsIdForLike");
        // Stored as text in likedCount; the like handlers parse it back to adjust it by one.
        String likedValue =String.valueOf(intent.getIntExtra("liked_count",0));
        // Echoed back as openedTab in like and bookmark results so the caller can tell which tab
        // to refresh.
        int openedFromTabNumber = intent.getIntExtra("openedFromTabNumber",0);
        newsContent = findViewById(R.id.webview_content);
        resizyButton = findViewById(R.id.resizy_button);
        shareFrame = findViewById(R.id.shareFrame);

        // The article HTML comes from the server and may rely on scripts.
        newsContent.getSettings().setJavaScriptEnabled(true);
        newsContent.setBackgroundColor(getResources().getColor(R.color.colorListItem));

        textView = findViewById(R.id.news_source_new);
        // Initial title size picked by screen width; resizes override it later through
        // changeTextSize.
        if (xDensity > 870) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        creator = findViewById(R.id.creator);
        // Captured here so that level 0 can restore the creator's original placement.
        firstParams = (ConstraintLayout.LayoutParams) creator.getLayoutParams();
        news_time = findViewById(R.id.news_time_new);
        watched = findViewById(R.id.watch_count_new);
        likedCount = findViewById(R.id.like_count);
        source = findViewById(R.id.source);
        imageView = findViewById(R.id.news_image);
        backButton = findViewById(R.id.back);
        likeButton = findViewById(R.id.like_new);
        bookmarkIcon = findViewById(R.id.icon_saved_new);
        categories = findViewById(R.id.addCategories);
        likeFrame = findViewById(R.id.like_frame);
        bookmarkFrame = findViewById(R.id.bookmark_frame);
        navigate = findViewById(R.id.navigateToWeb);
        newsPosition= intent.getIntExtra("newsIdInRec",0);


//        add to array for changing when click on resize
        textViewArrayList.add(textView);
        textViewArrayList.add(watched);
        textViewArrayList.add(news_time);
        textViewArrayList.add(source);
        textViewArrayList.add(creator);
        textViewArrayList.add(navigate);
        textViewArrayList.add(likedCount);

        // The watch and link icons are looked up only here; the like and bookmark icons are the
        // fields found above.
        imageList.add(findViewById(R.id.watch_new));
        imageList.add(findViewById(R.id.link_icon));
        imageList.add(likeButton);
        imageList.add(bookmarkIcon);

        // Publication time in seconds since the epoch, defaulting to 0 when missing.
        int selectedPubDate = intent.getIntExtra("selected_pubDate",0);
        Calendar calendar = Calendar.getInstance();

        // The 1000L makes the product a long, so the seconds value can't overflow int arithmetic.
        calendar.setTimeInMillis(selectedPubDate*1000L);
        // Items older than 86,400,000 ms (24 hours) show an absolute date; newer ones show a
        // relative age in the largest whole unit.
        if(System.currentTimeMillis()-(selectedPubDate*1000L)>86400000){
            DateFormat simple = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.US);
            news_time.setText(simple.format(calendar.getTime()));
        }else {
            // Despite its name, this holds elapsed seconds.
            long currentMillis = (System.currentTimeMillis()-(selectedPubDate*1000L))/1000;
            // Example: 5,400 elapsed seconds give hours = 1, so the text is "1" plus the hr
            // string, then the ago string. 600 seconds give hours = 0 and minutes = 10.
            long hours=currentMillis/3600;
            if (hours!=0){
                news_time.setText(String.format(Locale.getDefault(),"%d%s %s", hours,getString(hr),getString(ago)));
            }else {
                long minutes=currentMillis/60;
                if (minutes!=0) {
                    // Below a minute the modulo leaves the value unchanged, so 42 seconds shows as
                    // 42.
                    news_time.setText(String.format(Locale.getDefault(),"%d%s %s", minutes,getString(min),getString(ago)));
                }else news_time.setText(String.format(Locale.getDefault(),"%d%s %s", currentMillis % 60,getString(sec),getString(ago)));
            }
        }
        // Views count comes straight from the caller, defaulting to 0.
        watched.setText(String.valueOf(intent.getIntExtra("watched",0)));
        likedCount.setText(likedValue);
        source.setText(intent.getStringExtra("source"));
        // Lets links inside the source text be tapped.
        source.setMovementMethod(LinkMovementMethod.getInstance());
        source.setLinkTextColor(getResources().getColor(R.color.light_blue_200));

        // Returns result code 5 with the source text as a category name, so the caller can open a
        // filtered list. searchTab is taken from openedFrom and defaults to 1.
        source.setOnClickListener(v -> {
            Intent sourceNews = new Intent(this, NewsActivity.class);
            String categoryName = source.getText().toString();
            sourceNews.putExtra("searchTab", intent.getIntExtra("openedFrom",1));
            sourceNews.putExtra("categoryName", categoryName);
            setResult(5, sourceNews);
            finish();
        });

        // Opens the original article in an external viewer; before the article loads newsLink is
        // empty and the tap is ignored.
        navigate.setOnClickListener(v->{
            if (!newsLink.isEmpty()){
                Intent navigateToNews = new Intent(Intent.ACTION_VIEW, Uri.parse(newsLink));
                startActivity(navigateToNews);
            }
        });

        // Image URL comes from the caller, so it shows before the article request finishes;
        // corners are rounded by 20 pixels.
        Glide.with(this)
                .load(intent.getStringExtra("image_source_url"))
                .placeholder(R.drawable.placeholder)
                .apply(new RequestOptions().transform(new RoundedCorners(20)))
                .into(imageView);



        // isLiked is an int extra: 0 means not liked, and any other value shows the filled icon.
        if (intent.getIntExtra("isLiked", 0) == 0) {
            likeButton.setImageResource(R.drawable.ic_like);
        } else {
            likeButton.setImageResource(R.drawable.ic_like_fill);
        }
        // Initial bookmark icon; the click handler later reads this same icon to decide which
        // request to send.
        if (intent.getBooleanExtra("isBookmarked", false)) {
            bookmarkIcon.setImageResource(R.drawable.icon_saved_new);
        } else {
            bookmarkIcon.setImageResource(R.drawable.ic_favorite);
        }

        backButton.setOnClickListener(v -> finish());

        // The frame is disabled until the request returns, so a second tap can't send a duplicate
        // like or unlike.
        likeFrame.setOnClickListener(v -> {
            likeFrame.setEnabled(false);

            Intent likedValueIntent = new Intent();
            Drawable img = ContextCompat.getDrawable(this, R.drawable.ic_like);
            // The outline ic_like icon means not yet liked, so a match sends a like and anything
            // else sends an unlike.
            boolean areIdentical = areDrawablesIdentical(img, likeButton.getDrawable());
            if (areIdentical) {
                likeNews(newsIdForLike, likedValueIntent, openedFromTabNumber);
            } else {
                undoLikeNews(newsIdForLike, likedValueIntent, openedFromTabNumber);
            }
        });

        ImageView linkIcon = findViewById(R.id.link_icon);
        // The listener is on the icon, not on bookmarkFrame. ic_favorite marks the not-saved
        // state, so a match saves and anything else removes.
        bookmarkIcon.setOnClickListener(v -> {
            bookmarkIcon.setEnabled(false);
            Intent bookmarkedValueIntent = new Intent();
            Drawable img = getDrawable(R.drawable.ic_favorite);
            boolean areIdentical = areDrawablesIdentical(img, bookmarkIcon.getDrawable());
            if (areIdentical) {
                saveToBookMarked(newsIdForLike, bookmarkedValueIntent, openedFromTabNumber);
            } else {
                removeFromBookmarked(newsIdForLike, bookmarkedValueIntent, openedFromTabNumber);
            }
        });

        // Passing true lets the tap step the size level.
        resizyButton.setOnClickListener(v->{
            resizyButtonClickListener(newsId,true);
        });

        shareFrame.setOnClickListener(v -> shareNews());

        // The ad is requested only when both purchase flags are false.
        if(!getSharedPrefBoolean(this, "coinconverter_purchase") && !getSharedPrefBoolean(this, "proUser")) getAD();

    }

    /**
     * Steps the level when asked and the content is visible (below 2 increments, otherwise back to
     * 0), then re-renders the WebView. View sizes are adjusted 60 ms later on the same looper.
     * With showProgress false it only re-applies the current level.
     */
    private void resizyButtonClickListener(String newsId, boolean showProgress){
        // Example: level 1 with a visible scroll view becomes 2 and is saved; level 2 becomes 0.
        if (countOfResizes <2){
            if (showProgress&& scrollView.getVisibility()==View.VISIBLE){
                setTextSize(SelectedNewsActivity.this,++countOfResizes);
            }
        }else {
            if (showProgress&& scrollView.getVisibility()==View.VISIBLE){
                countOfResizes =0;
                setTextSize(SelectedNewsActivity.this,countOfResizes);
            }
        }
        if (countOfResizes != 0) {
            // Body font is (level + 0.1) × 16, giving 17.6 at level 1 and 33.6 at level 2; link
            // color is fixed.
            styleText = "<style>body{color:" + textcolor + ";font-size:" + (countOfResizes +0.1f)*16 + ";} a{color:rgb(124, 190, 255);};</style>";
            // Nothing is reloaded before the article has arrived; the response callback builds its
            // own style from the current level instead.
            if (loadedWebNews != null) {
                newsContent.loadData(styleText + loadedWebNews, "text/html; charset=UTF-8", "UTF-8");
            }
            new Handler(Looper.myLooper()).postDelayed(() -> {
                // Large screens get text (level + 2.5) × 10 and icon factor level + 5, e.g. 35 and
                // 6 at level 1. Smaller ones get (level + 2.5) × 8 and level + 10, e.g. 28 and 11,
                // plus the wider icon guides.
                if (xDensity > 870 && yDensity>1100) {
                    changeTextSize((countOfResizes +2.5f)*10);
                    changeIcons(countOfResizes + 5);
                    setNewConstraints(creator);

                } else {
                    setNewConstraints(creator);
                    changeTextSize((countOfResizes +2.5f)*8);
                    changeIcons(countOfResizes + 10);
                    if (countOfResizes!=0) {
                        changeIconsConstraints();
                    }
                    ((ConstraintLayout.LayoutParams) navigate.getLayoutParams()).setMarginEnd(50);

                }
            }, 60);


        } else {
            // Level 0 uses a 16 body font and restores the original layout.
            styleText = "<style>body{color:" + textcolor + ";font-size:" + 16 + ";} a{color:rgb(124, 190, 255);};</style>";
            if (loadedWebNews != null) {
                newsContent.loadData(styleText + loadedWebNews, "text/html; charset=UTF-8", null);
            }
            new Handler(Looper.myLooper()).postDelayed(() -> {
                // 14 is a sentinel that makes changeTextSize apply the fixed default sizes.
                changeTextSize(14);
                // Updates the shared params object first; the following setLayoutParams makes the
                // creator view re-lay out.
                setFirstParams();
                creator.setLayoutParams(firstParams);
                if (xDensity > 870 && yDensity>1100) {
                    // 44 and 80 are sentinels for the two default icon layouts in changeIcons, not
                    // sizes used directly.
                    changeIcons(44);
                } else {
                    changeIcons(80);
                    ((ConstraintLayout.LayoutParams) navigate.getLayoutParams()).setMarginEnd(24);
                    // Only the smaller-screen branch moves the frames back to guide1 and guide2,
                    // matching the only branch that moves them to guide3 and guide4.
                    resetConstraintsOfFrames();
                }
            }, 60);

        }
    }

    /**
     * Moves the like frame's left edge to guide3 and the bookmark frame's right edge to guide4 for
     * the enlarged icons.
     */
    private void changeIconsConstraints() {
       ConstraintLayout.LayoutParams paramsLike = (ConstraintLayout.LayoutParams) likeFrame.getLayoutParams();
       paramsLike.leftToLeft = R.id.guide3;
       likeFrame.setLayoutParams(paramsLike);
       ConstraintLayout.LayoutParams paramsBookmark = (ConstraintLayout.LayoutParams) bookmarkFrame.getLayoutParams();
       paramsBookmark.rightToRight = R.id.guide4;
        bookmarkFrame.setLayoutParams(paramsBookmark);
    }

    /**
     * Anchors the like and bookmark frames back on guide1 and guide2.
     */
    private void resetConstraintsOfFrames() {
        ConstraintLayout.LayoutParams paramsLike = (ConstraintLayout.LayoutParams) likeFrame.getLayoutParams();
        paramsLike.leftToLeft = R.id.guide1;
        likeFrame.setLayoutParams(paramsLike);
        ConstraintLayout.LayoutParams paramsBookmark = (ConstraintLayout.LayoutParams) bookmarkFrame.getLayoutParams();
        paramsBookmark.rightToRight = R.id.guide2;
        bookmarkFrame.setLayoutParams(paramsBookmark);
    }

    /**
     * 44 and 80 select fixed default layouts for large and small screens. Any other value scales
     * both frames to size × 10 pixels and resizes the four icons.
     */
    private void changeIcons(int size) {

        if (size ==44){
            likeFrame.getLayoutParams().width = size;
            likeFrame.getLayoutParams().height = size;
            bookmarkFrame.getLayoutParams().width = size;
            bookmarkFrame.getLayoutParams().height = size;

            // The size - 2 bound skips the last two entries (like and bookmark), which are sized
            // in dp just below.
            for(int i=0; i<imageList.size()-2; i++){
                if(i==0){
                    imageList.get(i).getLayoutParams().width = 38;
                    imageList.get(i).getLayoutParams().height = 38;
                }else {
                    imageList.get(i).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageList.get(i).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
            likeButton.getLayoutParams().width = dpToPx(22,SelectedNewsActivity.this);
            likeButton.getLayoutParams().height = dpToPx(22,SelectedNewsActivity.this);

            bookmarkIcon.getLayoutParams().width = dpToPx(22,SelectedNewsActivity.this);
            bookmarkIcon.getLayoutParams().height = dpToPx(22,SelectedNewsActivity.this);


        }else if(size ==80){
            likeFrame.getLayoutParams().width = dpToPx(33,SelectedNewsActivity.this) ;
            likeFrame.getLayoutParams().height = dpToPx(33,SelectedNewsActivity.this);
            bookmarkFrame.getLayoutParams().width = dpToPx(33,SelectedNewsActivity.this);
            bookmarkFrame.getLayoutParams().height = dpToPx(33,SelectedNewsActivity.this);

            for(int i=0; i<imageList.size()-2; i++){
                if(i==0){
                    imageList.get(i).getLayoutParams().width = 50;
                    imageList.get(i).getLayoutParams().height = 50;
                }else {
                    imageList.get(i).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageList.get(i).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
            likeButton.getLayoutParams().width = dpToPx(20,SelectedNewsActivity.this);
            likeButton.getLayoutParams().height = dpToPx(20,SelectedNewsActivity.this);

            bookmarkIcon.getLayoutParams().width = dpToPx(20,SelectedNewsActivity.this);
            bookmarkIcon.getLayoutParams().height = dpToPx(20,SelectedNewsActivity.this);

        }else {

            // Example: level 1 on a smaller screen passes 11, so each frame becomes 110 pixels
            // square and the link icon 66.
            likeFrame.getLayoutParams().width = size*10;
            likeFrame.getLayoutParams().height = size*10;
            bookmarkFrame.getLayoutParams().width = size*10;
            bookmarkFrame.getLayoutParams().height = size*10;

            for(int i=0; i<imageList.size(); i++){
                if (xDensity <870) {
                    if(i==1){
                        imageList.get(i).getLayoutParams().width = size * 6;
                        imageList.get(i).getLayoutParams().height = size * 6;
                    }else {
                        // These icons grow by 10 pixels on every call instead of being set, so
                        // repeated resizes add up.
                        imageList.get(i).getLayoutParams().width += 10;
                        imageList.get(i).getLayoutParams().height += 10;
                    }

                }else {
                    // On wider screens every icon is set to size × 7, e.g. 42 pixels for level 1
                    // on the large branch.
                    imageList.get(i).getLayoutParams().width = size*7;
                    imageList.get(i).getLayoutParams().height = size*7;
                }

            }
        }
    }




    /**
     * Scales by the display density and rounds, e.g. 22 dp at density 2.75 gives 60.5, which
     * rounds to 61 pixels.
     */
    private int dpToPx(int dp, Context context){
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Sets sizes on every collected view, including category chips appended by
     * collectResizableViews. The value 14 selects fixed defaults; any other value is the base
     * size, with the title 3 larger.
     */
    private void changeTextSize(float size) {
        if (size !=14){
            for(int i=0; i<textViewArrayList.size(); i++){
                if (i==0){
                textViewArrayList.get(0).setTextSize(COMPLEX_UNIT_SP,size +3f);
                }else {
                    // Views and time scale with the level: on narrower screens 9 × (level + 0.5)
                    // gives 13.5 or 22.5, otherwise 12 × (level + 0.5) gives 18 or 30.
                    if (i==1||i==2) {
                        if (xDensity < 870 && (countOfResizes ==1 || countOfResizes ==2)) {
                            textViewArrayList.get(i).setTextSize(COMPLEX_UNIT_SP,9f* (countOfResizes +0.5f));
                        } else {
                            textViewArrayList.get(i).setTextSize(COMPLEX_UNIT_SP,12f* (countOfResizes +0.5f));
                        }
                    }else {

                        textViewArrayList.get(i).setTextSize(COMPLEX_UNIT_SP, size);
                    }
                }
            }
        }else {
            // Defaults: title 20 and the rest 14 on wide screens, title 17 and the rest 12
            // otherwise.
            if (xDensity > 870) {
                for (int i=0; i < textViewArrayList.size(); i++) {
                        if(i==0){
                            textViewArrayList.get(0).setTextSize(COMPLEX_UNIT_SP, 20);

                        }else {
                            textViewArrayList.get(i).setTextSize(COMPLEX_UNIT_SP, 14);
                        }
                }

            } else {
                for (int i=0; i < textViewArrayList.size(); i++) {

                        if(i==0){
                            textViewArrayList.get(0).setTextSize(COMPLEX_UNIT_SP, 17);

                        }else {
                            textViewArrayList.get(i).setTextSize(COMPLEX_UNIT_SP, 12);
                        }
                }
            }
        }
    }

    /**
     * Shares the app name, title and link as plain text; it needs the loaded article, so it
     * returns early until data is set.
     */
    private void shareNews() {
        if (data == null) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Shared via " +getString(R.string.app_name)
                        +"\n"+ data.getTitle()
                        +"\n"+ data.getLink());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share link!"));
    }


    /**
     * Moves the creator below the source view, left-aligned with it and 24 pixels down, clearing
     * the side-by-side constraints. The local name shadows the field but refers to the same params
     * object.
     */
    private void setNewConstraints(TextView creator) {
        ConstraintLayout.LayoutParams firstParams = (ConstraintLayout.LayoutParams) creator.getLayoutParams();
        firstParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        firstParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        firstParams.topToBottom = R.id.source;
        firstParams.leftToLeft = R.id.source;
        firstParams.topMargin= 24;
        creator.setLayoutParams(firstParams);
    }

    /**
     * Restores the creator to sit level with the source and aligned to the image's right edge. The
     * caller must still call setLayoutParams for the change to take effect.
     */
    private void setFirstParams() {
        firstParams.topToTop = R.id.source;
        firstParams.rightToRight = imageView.getId();
        firstParams.topMargin= 0;
        firstParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
    }

    /**
     * Reads the night-mode bits of the current configuration to pick the CSS text color.
     */
    private void setTextColorForTheme() {
        if((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)==Configuration.UI_MODE_NIGHT_YES){
            textcolor ="white";
        }else {
            textcolor ="black";
        }
    }


    /**
     * Walks the list in order and requests the first entry in the "News_Article_1" zone that is
     * either native or from the coinzilla provider, compared ignoring case. Other entries in that
     * zone are skipped, and nothing is requested if none match.
     */
    private void getAD() {

        for (Advertisement advertisement : advertsList) {
            if (advertisement.getZone_name() != null && advertisement.getZone_name().equalsIgnoreCase("News_Article_1")) {
                if (advertisement.is_native()) {
                    isTrack = advertisement.isTrack();
                    getNativeAD(advertisement.getProvider_id(), advertisement.getZone_id());
                    break;
                } else if (advertisement.getProvider_name() != null && advertisement.getProvider_name().equalsIgnoreCase("coinzilla")) {
                    isTrack = advertisement.isTrack();
                    getCoinzillaAD(advertisement);
                    break;
                }
            }
        }
    }

    private void getCoinzillaAD(Advertisement advertisement) {
        advertisementViewModel.getAD(advertisement, this);
    }

    private void getNativeAD(String provider_id, String zone_id) {
        advertisementViewModel.getNativeAD(provider_id, zone_id, this);
    }

    /**
     * May be called off the UI thread, so showAD is posted with runOnUiThread. A null ad leaves
     * the layout hidden.
     */
    @Override
    public void initAd(Advertisement ad) {
        if (ad != null) {
            advertisement = ad;
            advertisement.setTrack(isTrack);
            runOnUiThread(this::showAD);
        }
    }

    /**
     * Fills and shows the ad layout from the stored advertisement, then records an impression.
     */
    @Override
    public void showAD() {
        adLayout.setVisibility(View.VISIBLE);
        adLayout.animate().alpha(1.0f).start();
        TextView title = findViewById(R.id.ad_title);
        TextView descriptionShort = findViewById(R.id.description_short);
        TextView ctaButton = findViewById(R.id.cta_button);
        ImageView thumbnail = findViewById(R.id.thumbnail);
        title.setText(advertisement.getTitle());
        // Tablets prefer the long description and phones the short one, each falling back to the
        // other when empty.
        if (isTablet(this)) {
            if (!advertisement.getDescription().isEmpty()) {
                descriptionShort.setText(advertisement.getDescription());
            } else {
                descriptionShort.setText(advertisement.getDescriptionShort());
            }
        } else {
            if (!advertisement.getDescriptionShort().isEmpty()) {
                descriptionShort.setText(advertisement.getDescriptionShort());
            } else {
                descriptionShort.setText(advertisement.getDescription());
            }
        }
        ctaButton.setText(advertisement.getCtaButton());
        // A missing handler for the URL is ignored, and the click is recorded only when the ad is
        // tracked.
        ctaButton.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(advertisement.getUrl()));
                startActivity(intent);
                if (advertisement.isTrack()) updateAddsState("click");
            } catch (ActivityNotFoundException e) {
                //do nothing
            }
        });
        if (isValidContextForGlide(this)) {
            Glide.with(this).load(advertisement.getThumbnail()).into(thumbnail);
        }
        ImageView closeAd = findViewById(R.id.close_ad);
        // Only paying users can hide the ad; everyone else gets the subscribe dialog.
        closeAd.setOnClickListener(v -> {
            if(getSharedPrefBoolean(this, "coinconverter_purchase") || getSharedPrefBoolean(this, "proUser")){
                hideAD();
            }else{
                showSubscribeDialog(this);
            }
        });
        // Runs on every showAD call, so each display counts as an impression.
        requestImpression(advertisement);
    }

    /**
     * Guarded so that it is harmless while adLayout is unset.
     */
    @Override
    public void hideAD() {
        if (adLayout != null) adLayout.setVisibility(View.GONE);
    }

    /**
     * Fires the provider's impression URL when present and separately records an "imp" state for
     * tracked ads.
     */
    private void requestImpression(Advertisement advertisement) {
        String url = advertisement.getImpressionUrl();
        if (url != null) {
            advertisementViewModel.requestImpression(url);
        }
        if (advertisement.isTrack()) updateAddsState("imp");
    }

    /**
     * Fetches the article asynchronously, then renders its content with the current level and
     * theme and adds clickable category chips. Failures are ignored, and the delayed task in
     * onCreate still swaps the progress bar for the empty content.
     */
    private void getSelectedNews(String newsId) {
        apiInterface.getSelectedNews(newsId).enqueue(new Callback<SelectedNews>() {
            @Override
            public void onResponse(Call<SelectedNews> call, Response<SelectedNews> response) {

                // No body means nothing is rendered, and data stays null.
                if (response.body() == null) return;
                data = response.body().getData();
                newsLink = data.getLink();
                float resizy = 16;

                // Same formula as resizyButtonClickListener, so an article that arrives late still
                // uses the stored level, e.g. level 2 gives 33.6.
                String styleText =
                        "<style>body{color:" + textcolor + ";font-size:"
                                +(countOfResizes !=0?( (countOfResizes +0.1f)*resizy):resizy)
                                + ";} a{color:rgb(124, 190, 255);};</style>";

                if (data.getContent() != null) {
                    newsContent.loadData(
                            styleText + data.getContent(),
                            "text/html; charset=UTF-8", null);
                    // Cached without the style prefix so that later resizes can prepend a new one.
                    loadedWebNews = data.getContent();
                }
                textView.setText(data.getTitle());
                creator.setText(data.getCreator());
                if(data.getCategories()!=null) {
                for (String category : data.getCategories()) {
                    // This local shadows the title field; the chip's click handler reads its own
                    // text.
                    final TextView textView = new TextView(SelectedNewsActivity.this);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setGravity(Gravity.CENTER);

                    textView.setText(category);
                    textView.setBackgroundResource(R.drawable.categories_border);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = 10;
                    params.setMargins(0, margin, 0, margin);
                    params.setMarginEnd(20);
                    params.setMarginStart(6);
                    textView.setLayoutParams(params);
                    textView.setPadding(12,3,12,3);
                    // Stops adding once the container holds as many children as there are
                    // categories, so a repeated response doesn't add duplicate chips.
                    if (categories.getChildCount() != data.getCategories().size()) {
                        categories.addView(textView);
                    }

                    // Called once per category, so chips added earlier are appended to the size
                    // list again; repeated entries just receive the same size again.
                    collectResizableViews();
                    // Like the source tap, returns code 5 with this chip's text as the category
                    // for the caller to open.
                    textView.setOnClickListener(v -> {
                        Intent sourceNews = new Intent(SelectedNewsActivity.this, NewsActivity.class);
                        String categoryName = textView.getText().toString();
                        sourceNews.putExtra("searchTab", getIntent().getIntExtra("openedFrom",1));
                        sourceNews.putExtra("categoryName", categoryName);
                        setResult(5, sourceNews);
                        finish();
                    });
                }
                }
            }

            @Override
            public void onFailure(Call<SelectedNews> call, Throwable t) {

            }
        });
    }

    /**
     * Appends every chip currently in the categories container to the resizable text list, after
     * the fixed header views.
     */
    private void collectResizableViews() {
        frames.add(likeFrame);
        frames.add(bookmarkFrame);
        for (int i = 0; i < categories.getChildCount(); i++){
            TextView view = (TextView) categories.getChildAt(i);
            textViewArrayList.add(view);
        }

    }


    /**
     * Sends the unbookmark request for the current user id. On any response, including an error
     * status, it drops the id from the shared favorites set, saves that set and returns code 4.
     */
    private void removeFromBookmarked(String newsId, Intent bookmarkedValueIntent, int openedFromTabNumber) {
        apiInterfaceForLike.putNewsUnbookmarked(newsId, Global.getSharedPrefString(this, "uId")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Keeps the in-memory favorites set and its stored copy in step with the icon.
                Constants.ALL_FAVORITE.remove(newsId);
                Global.putFavoriteNews(SelectedNewsActivity.this, "all_favorite_news_ids", Constants.ALL_FAVORITE);
                bookmarkIcon.setImageResource(R.drawable.ic_favorite);
                bookmarkIcon.setEnabled(true);
                // Holding the same intent as the like handlers, only the last setResult before
                // finish reaches the caller.
                bookmarkedValueIntent.putExtra("BookmarkedValue", newsPosition);
                bookmarkedValueIntent.putExtra("openedTab", openedFromTabNumber);
                            setResult(4, bookmarkedValueIntent);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Re-enables the icon so the user can retry; icon and favorites stay unchanged.
                bookmarkIcon.setEnabled(true);
            }
        });
    }

    /**
     * Mirror of removeFromBookmarked: adds the id, saves the set, shows the saved icon and returns
     * code 3.
     */
    private void saveToBookMarked(String newsId, Intent bookmarkedValueIntent, int openedFromTabNumber) {
        apiInterfaceForLike.putNewsBookmarked(newsId, Global.getSharedPrefString(this, "uId")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Constants.ALL_FAVORITE.add(newsId);
                Global.putFavoriteNews(SelectedNewsActivity.this, "all_favorite_news_ids", Constants.ALL_FAVORITE);
                bookmarkIcon.setImageResource(R.drawable.icon_saved_new);
                bookmarkIcon.setEnabled(true);
                bookmarkedValueIntent.putExtra("BookmarkedValue", newsPosition);
                bookmarkedValueIntent.putExtra("openedTab", openedFromTabNumber);
                setResult(3, bookmarkedValueIntent);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                bookmarkIcon.setEnabled(true);
            }
        });
    }

    /**
     * Sends the unlike request. On success it shows the outline icon, lowers the shown count by
     * one and returns code 2.
     */
    private void undoLikeNews(final String newsId, Intent likedValueIntent, int openedFromTabNumber) {
        apiInterfaceForLike.putNewsUnliked(newsId, Global.getSharedPrefString(this, "uId")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Re-enabled before the status check so the frame is usable again even when the
                // server rejects the request.
                likeFrame.setEnabled(true);
                if (!response.isSuccessful()) return;
                likeButton.setImageResource(R.drawable.ic_like);
                // The count text was set from an int extra, so it parses back to a number.
                int currentLike = Integer.parseInt(likedCount.getText().toString());
                likedCount.setText(String.valueOf(currentLike - 1));
                likedValueIntent.putExtra("LikedValue", newsPosition);
                likedValueIntent.putExtra("openedTab", openedFromTabNumber);
                setResult(2, likedValueIntent);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                likeFrame.setEnabled(true);
            }
        });
    }

    /**
     * Sends the like request. On success it shows the filled icon, raises the shown count by one
     * and returns code 1.
     */
    private void likeNews(final String id, Intent likedValueIntent, int openedFromTabNumber) {
        apiInterfaceForLike.putNewsLiked(id, Global.getSharedPrefString(this, "uId")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                likeFrame.setEnabled(true);
                if (!response.isSuccessful()) return;
                likeButton.setImageResource(R.drawable.ic_like_fill);
                int currentLike = Integer.parseInt(likedCount.getText().toString());
                likedCount.setText(String.valueOf(currentLike + 1));
                likedValueIntent.putExtra("LikedValue", newsPosition);
                likedValueIntent.putExtra("openedTab", openedFromTabNumber);
                setResult(1, likedValueIntent);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                likeFrame.setEnabled(true);
            }
        });
    }

    // Always selects the first navigation entry, whatever is passed in.
    @Override
    void updateNavSelection(int selection) {
        super.updateNavSelection(1);
    }

    /**
     * Finishes directly, so whatever result code was set last is what the caller receives.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reports a "click" or "imp" event using the provider and zone ids of the stored
     * advertisement.
     */
    private void updateAddsState(String type) {
        advertisementViewModel.updateADState(type, advertisement.getProvider_id(), advertisement.getZone_id());
    }



}
