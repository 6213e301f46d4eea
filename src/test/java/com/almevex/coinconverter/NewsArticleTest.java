/*
 * End-to-end Robolectric tests of the screens reached from the news list: the article screen, the
 * favourites list and the two source pickers. Each test opens NewsActivity with openNews, clicks
 * views found by id and polls with waitFor until the answers from the local server reach the UI.
 * Child screens are started for a result, and returnTo hands that result back so the list can be
 * checked for changes made in the child. The server is shared state that reset restarts around
 * every test. Some tests set its failPath and failStatus to make matching requests fail, and each
 * of them clears failPath in a finally block.
 */
package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.almevex.coinconverter.activities.FavoriteNewsActivity;
import com.almevex.coinconverter.activities.MyFeedAddingActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SelectedNewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import EvvoLor.mNewsAdapter;
import EvvoLor.mNewsDataResults;
import standin.BackendStandIn;

/** J28 article screen, J29 favourites, J30 My Feed sources. */
public class NewsArticleTest extends AppTestBase {

    /** A fresh stand-in (likes, bookmarks, sources of the empty uid) and no cached bookmarks. */
    @Before
    @After
    public void reset() throws Exception {
        // The running server is stopped first so that the new one can bind the same port, which is
        // read from the standin.port system property.
        server.stop();
        server = BackendStandIn.start(Integer.getInteger("standin.port"));
        // ALL_FAVORITE is a static set, so without this bookmarks from one test would still mark
        // rows in the next test run in the same JVM.
        Constants.ALL_FAVORITE.clear();
    }

    /**
     * Measures and lays out the view at an exact 1080 by 6000 pixels so that RecyclerView and
     * GridView create child views the test can look up. The large height lets many rows or tiles
     * exist at once. It returns the same view so calls can be chained.
     */
    private static <V extends View> V lay(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
        return v;
    }

    /**
     * Scrolls first so that the position falls inside the laid-out range. If the row still had no
     * view holder, findViewHolderForAdapterPosition would return null and the test would fail with
     * a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return lay(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the titles from the adapter's backing list rather than from the laid-out rows, so rows
     * outside the screen count too. It assumes the adapter is an mNewsAdapter.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (mNewsDataResults item : ((mNewsAdapter) list.getAdapter()).getList()) titles.add(item.getTitle());
        return titles;
    }

    /** Source names of a grid's tiles, in order. */
    private static List<String> tiles(GridView grid) {
        List<String> names = new ArrayList<>();
        // Only child views that exist after lay are counted, so the result is the tiles the grid
        // actually built, in child order.
        for (int i = 0; i < lay(grid).getChildCount(); i++) names.add(text(grid.getChildAt(i), R.id.news_source));
        return names;
    }

    private static void tapTile(GridView grid, String source) {
        // If the source is not shown, indexOf gives -1 and getChildAt returns null, so the click
        // fails the test with a NullPointerException instead of tapping the wrong tile.
        lay(grid).getChildAt(tiles(grid).indexOf(source)).findViewById(R.id.news_add).performClick();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void returnTo(Activity parent, Activity child) {
        // Robolectric does not deliver results between activities by itself. receiveResult matches
        // the child's starting intent and calls the parent's onActivityResult with the child's
        // result code and data.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void cardOpensArticleWhoseLikeAndBookmarkReachTheList() {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        list.scrollBy(0, 100000);  // the end of the list loads the second page
        // 25 items means the first page and the page loaded at the list's end are both in the
        // adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        mNewsDataResults first = ((mNewsAdapter) list.getAdapter()).getList().get(0);
        assertEquals("Bitcoin holds above $67,000 as ETF inflows continue", first.getTitle());
        row(list, 0).findViewById(R.id.all_news_with_card).performClick();
        SelectedNewsActivity article = started(news, SelectedNewsActivity.class);
        // The item object in the list's adapter is polled directly, so the new watched count shows
        // the article shares or updates the same data the list holds.
        waitFor(() -> first.getWatched() == 121);  // PATCH watched answered

        // The decor view covers the whole window, so text and drawable lookups reach every part of
        // the article layout.
        View a = article.getWindow().getDecorView();
        waitFor(() -> text(a, R.id.creator).equals("Ana Ruiz"));
        assertEquals(first.getTitle(), text(a, R.id.news_source_new));
        assertEquals("cointelegraph.com", text(a, R.id.source));
        assertEquals("121", text(a, R.id.watch_count_new));
        assertEquals("14", text(a, R.id.like_count));
        ViewGroup categories = a.findViewById(R.id.addCategories);
        assertEquals("Bitcoin", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals(2, categories.getChildCount());
        WebView content = a.findViewById(R.id.webview_content);
        // The article body goes into the WebView as an HTML string, and the shadow keeps the last
        // string loaded so its markup can be searched.
        assertTrue(shadowOf(content).getLastLoadData().data.contains("<b>Bitcoin holds above $67,000"));
        waitFor(() -> ((ImageView) a.findViewById(R.id.news_image)).getDrawable() != null);

        a.findViewById(R.id.icon_saved_new).performClick();
        // Bookmarking swaps the icon, and liking raises the count from 14 to 15 with the filled
        // heart.
        waitFor(() -> drawable(a, R.id.icon_saved_new) == R.drawable.icon_saved_new);
        a.findViewById(R.id.like_frame).performClick();
        waitFor(() -> text(a, R.id.like_count).equals("15"));
        assertEquals(R.drawable.ic_like_fill, drawable(a, R.id.like_new));

        a.findViewById(R.id.shareFrame).performClick();
        // The share button starts a chooser, and the actual ACTION_SEND intent sits in the
        // chooser's EXTRA_INTENT. Its text is a fixed prefix, the title and the article link, each
        // on its own line.
        Intent share = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Shared via Coin Converter\n" + first.getTitle() + "\nhttps://cointelegraph.com/articles/n01",
                share.getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.navigateToWeb).performClick();
        Intent browse = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://cointelegraph.com/articles/n01", browse.getDataString());

        // Waiting for scroll_view makes sure the article text has loaded before the size button is
        // pressed, because pressing it reloads the WebView content.
        waitFor(() -> a.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.resizy_button).performClick();
        // One press stores text size step 1 for the app, and the HTML is loaded again with the
        // larger font size written into its style.
        assertEquals(1, Global.getTextSize(article));
        assertTrue(shadowOf(content).getLastLoadData().data.contains("font-size:17.6;"));

        // Back finishes the article with a result. After returnTo, row 0 of the list is rebound
        // and must show the new like count, the filled heart and the saved icon.
        a.findViewById(R.id.back).performClick();
        returnTo(news, article);
        View card = row(list, 0);
        assertEquals("15", text(card, R.id.like_count_new));
        assertEquals(R.drawable.ic_like_fill, drawable(card, R.id.like_new));
        assertEquals(R.drawable.icon_saved_new, drawable(card, R.id.icon_saved_new));

        // a row of the second page shows the like made in its article as well
        View later = row(list, 20);
        // The starting count is read from the row, so the check depends only on the +1 from this
        // like and not on the seeded number.
        int likes = Integer.parseInt(text(later, R.id.like_count_new));
        later.findViewById(R.id.all_news_with_card).performClick();
        SelectedNewsActivity second = started(news, SelectedNewsActivity.class);
        View b = second.getWindow().getDecorView();
        waitFor(() -> text(b, R.id.like_count).equals(String.valueOf(likes)));
        b.findViewById(R.id.like_frame).performClick();
        waitFor(() -> text(b, R.id.like_count).equals(String.valueOf(likes + 1)));
        b.findViewById(R.id.back).performClick();
        returnTo(news, second);
        // Row 20 came from the second page, so this checks that results from the article also
        // update rows added by paging.
        assertEquals(String.valueOf(likes + 1), text(row(list, 20), R.id.like_count_new));
        assertEquals(R.drawable.ic_like_fill, drawable(row(list, 20), R.id.like_new));
    }

    @Test
    public void sourceAndCategoryOfAnArticleSearchTheList() {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        row(list, 0).findViewById(R.id.all_news_with_card).performClick();
        SelectedNewsActivity article = started(news, SelectedNewsActivity.class);
        // Tapping the source name finishes the article. The result puts that source into the
        // list's search field, which narrows the list to that source's two articles.
        article.findViewById(R.id.source).performClick();
        returnTo(news, article);
        assertEquals("cointelegraph.com", ((SearchView) news.findViewById(R.id.search_view)).getQuery().toString());
        waitFor(() -> titles(list).equals(List.of("Bitcoin holds above $67,000 as ETF inflows continue",
                "BNB Chain reports record daily transactions")));

        // Row 1 of the filtered list is opened, and the list is then searched by one of its
        // categories.
        row(list, 1).findViewById(R.id.all_news_with_card).performClick();
        SelectedNewsActivity second = started(news, SelectedNewsActivity.class);
        ViewGroup categories = second.findViewById(R.id.addCategories);
        waitFor(() -> categories.getChildCount() == 2);
        categories.getChildAt(1).performClick();  // "Technology"
        returnTo(news, second);
        waitFor(() -> titles(list).equals(List.of("Ethereum developers set a date for the next network upgrade",
                "BNB Chain reports record daily transactions")));
    }

    @Test
    public void favoritesListBookmarksSearchesAndUnbookmarkRemovesTheRow() {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        // Each tap waits until the bookmark cache holds the new id before the next tap, so the two
        // bookmark requests do not overlap.
        row(list, 0).findViewById(R.id.frame_saved).performClick();
        waitFor(() -> Constants.ALL_FAVORITE.size() == 1);
        row(list, 1).findViewById(R.id.frame_saved).performClick();
        waitFor(() -> Constants.ALL_FAVORITE.size() == 2);

        news.findViewById(R.id.newsFavorite_iv).performClick();
        FavoriteNewsActivity favorites = started(news, FavoriteNewsActivity.class);
        RecyclerView saved = favorites.findViewById(R.id.favorite_news_recycler);
        waitFor(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 2);
        favorites.findViewById(R.id.search_button).performClick();
        ((SearchView) favorites.findViewById(R.id.search_view)).setQuery("Ethereum", false);
        waitFor(() -> titles(saved).equals(List.of("Ethereum developers set a date for the next network upgrade")));
        favorites.findViewById(R.id.cancel_button).performClick();  // cancelling the search lists all again
        waitFor(() -> titles(saved).size() == 2);

        // Unbookmarking from the favourites list drops that row at once, leaving only the second
        // article.
        row(saved, 0).findViewById(R.id.frame_saved).performClick();
        waitFor(() -> titles(saved).equals(List.of("Ethereum developers set a date for the next network upgrade")));
        favorites.findViewById(R.id.back).performClick();
        returnTo(news, favorites);
        // After the result, onResume is called by hand as on a real return to the screen. Row 0,
        // unbookmarked in favourites, then shows the plain icon while row 1 keeps the saved one.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(news);
        assertEquals(R.drawable.ic_favorite, drawable(row(list, 0), R.id.icon_saved_new));
        assertEquals(R.drawable.icon_saved_new, drawable(row(list, 1), R.id.icon_saved_new));
    }

    @Test
    public void myFeedPicksSourcesAndReloadsAfterTheSourcesScreen() {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        news.findViewById(R.id.my_news_frame).performClick();
        GridView grid = news.findViewById(R.id.grid_for_myFeed);
        waitFor(() -> grid.getVisibility() == View.VISIBLE);
        // The grid offers nine sources, and none has an empty name.
        assertEquals(9, tiles(grid).size());
        assertFalse(tiles(grid).contains(""));
        // Adding a source hides the grid and shows the list filtered to that source.
        tapTile(grid, "cointelegraph.com");
        waitFor(() -> list.getVisibility() == View.VISIBLE
                && titles(list).equals(List.of("Bitcoin holds above $67,000 as ETF inflows continue",
                "BNB Chain reports record daily transactions")));
        assertEquals(View.GONE, grid.getVisibility());

        news.findViewById(R.id.newsAdd_iv).performClick();
        MyFeedAddingActivity sources = started(news, MyFeedAddingActivity.class);
        GridView added = sources.findViewById(R.id.grid_for_myFeed_added);
        GridView others = sources.findViewById(R.id.grid_for_myFeed_notAdded);
        waitFor(() -> added.getAdapter() != null);
        // The picker splits the same nine sources into added (one) and not added (eight).
        assertEquals(List.of("cointelegraph.com"), tiles(added));
        assertEquals(8, tiles(others).size());

        tapTile(others, "news.bitcoin.com");
        waitFor(() -> tiles(added).equals(List.of("cointelegraph.com", "news.bitcoin.com")));
        // The search, after a change, shows each source in the grid it is in now.
        sources.findViewById(R.id.newsSearch_iv).performClick();
        ((SearchView) sources.findViewById(R.id.searchView)).setQuery("news", false);
        // While the query is set, each grid shows only matching sources. The source just moved is
        // found in the added grid, and none is left in the other.
        assertEquals(List.of("news.bitcoin.com"), tiles(added));
        assertEquals(List.of(), tiles(others));
        sources.findViewById(R.id.cancel_button).performClick();
        // Cancelling the search restores both grids with the move kept: 2 added plus 7 others
        // still makes 9.
        assertEquals(List.of("cointelegraph.com", "news.bitcoin.com"), tiles(added));
        assertEquals(7, tiles(others).size());

        tapTile(added, "cointelegraph.com");
        waitFor(() -> tiles(added).equals(List.of("news.bitcoin.com")));
        assertTrue(tiles(others).contains("cointelegraph.com"));
        sources.findViewById(R.id.back_button).performClick();
        returnTo(news, sources);
        // Back from the picker reloads the list with news of the one source left, so the first
        // source's articles are gone.
        waitFor(() -> titles(list).equals(List.of("Ethereum developers set a date for the next network upgrade",
                "Bitcoin miners adjust after the halving")));
    }

    @Test
    public void bookmarkMadeInTheArticleOutlivesARestart() {
        NewsActivity news = openNews();
        row(news.findViewById(R.id.news_rv), 0).findViewById(R.id.all_news_with_card).performClick();
        SelectedNewsActivity article = started(news, SelectedNewsActivity.class);
        article.findViewById(R.id.icon_saved_new).performClick();
        waitFor(() -> Constants.ALL_FAVORITE.size() == 1);

        // ALL_FAVORITE is replaced rather than cleared, yet the row still shows the saved icon, so
        // the bookmark must come from data the app stored.
        Constants.ALL_FAVORITE = new HashSet<>();  // a new process: the cache is read back from the app's data
        RecyclerView list = openNews().findViewById(R.id.news_rv);
        assertEquals(R.drawable.icon_saved_new, drawable(row(list, 0), R.id.icon_saved_new));
    }

    @Test
    public void articleWhoseTextFailsToLoadSharesNothing() {
        NewsActivity news = openNews();
        server.failPath = "/api/news/art-3a10";  // the article text of the first row
        server.failStatus = 500;
        try {
            row(news.findViewById(R.id.news_rv), 0).findViewById(R.id.all_news_with_card).performClick();
            SelectedNewsActivity article = started(news, SelectedNewsActivity.class);
            // A visible scroll_view shows the article has finished loading even though its text
            // request failed. After that, share must start no activity.
            waitFor(() -> article.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
            article.findViewById(R.id.shareFrame).performClick();
            assertNull(shadowOf(article).getNextStartedActivity());
        } finally {
            server.failPath = null;
        }
    }

    @Test
    public void failedListsOfFavoritesAndSourcesEndTheirLoadingWithAMessage() {
        server.failPath = "/list";
        server.failStatus = 500;
        try {
            // buildActivity().setup() runs create, start and resume. The favourites request hits
            // the failing path, and the test expects the spinner gone and the no-connection toast.
            FavoriteNewsActivity favorites = Robolectric.buildActivity(FavoriteNewsActivity.class).setup().get();
            waitFor(() -> favorites.findViewById(R.id.favor_progress).getVisibility() == View.GONE);
            assertEquals(favorites.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());

            // Only the path changes here, so failStatus stays 500 for the sources request.
            server.failPath = "/sources";
            MyFeedAddingActivity sources = Robolectric.buildActivity(MyFeedAddingActivity.class).setup().get();
            // typing in the search field while the list is loading
            sources.findViewById(R.id.newsSearch_iv).performClick();
            ((SearchView) sources.findViewById(R.id.searchView)).setQuery("news", false);
            waitFor(() -> sources.findViewById(R.id.progress_bar_myFeed).getVisibility() == View.GONE);
            assertEquals(sources.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        } finally {
            server.failPath = null;
        }
    }

    @Test
    public void sourceChangesInTheNewsScreenAndAfterAFailure() {
        // The news screen's source grid: a source added and at once removed while its feed loads.
        NewsActivity news = openNews();
        news.findViewById(R.id.my_news_frame).performClick();
        GridView grid = news.findViewById(R.id.grid_for_myFeed);
        waitFor(() -> grid.getVisibility() == View.VISIBLE);
        View tile = lay(grid).getChildAt(tiles(grid).indexOf("cointelegraph.com"));
        server.failPath = "/list";
        server.failStatus = 0;  // no answer, as with no network
        try {
            // With the list request unanswered, the tile still switches to the remove icon on add
            // and back to the add icon on remove.
            tile.findViewById(R.id.news_add).performClick();
            waitFor(() -> drawable(tile, R.id.news_add) == R.drawable.icon_remove_new);
            tile.findViewById(R.id.news_add).performClick();
            waitFor(() -> drawable(tile, R.id.news_add) == R.drawable.icon_add_new);
        } finally {
            server.failPath = null;
        }

        // failStatus is still 0 from above, so the failing addSource request below gets no answer
        // at all.
        MyFeedAddingActivity sources = Robolectric.buildActivity(MyFeedAddingActivity.class).setup().get();
        GridView added = sources.findViewById(R.id.grid_for_myFeed_added);
        GridView others = sources.findViewById(R.id.grid_for_myFeed_notAdded);
        View bar = sources.findViewById(R.id.progress_bar_myFeed);
        waitFor(() -> others.getAdapter() != null);
        View add = lay(others).getChildAt(tiles(others).indexOf("news.bitcoin.com")).findViewById(R.id.news_add);
        server.failPath = "/addSource";
        try {
            add.performClick();
            // After the failed add, the spinner must be hidden and the add button clickable again
            // so that the user can retry.
            waitFor(() -> bar.getVisibility() == View.GONE && add.isClickable());
        } finally {
            server.failPath = null;
        }
        // The retry, with no failure set, succeeds. Only this source is in the added grid, so the
        // add and remove in the news screen left nothing behind.
        add.performClick();
        waitFor(() -> tiles(added).equals(List.of("news.bitcoin.com")));
    }
}
