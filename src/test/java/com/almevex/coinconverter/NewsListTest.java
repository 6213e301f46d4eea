/*
 * Robolectric tests of NewsActivity's own list: tab switching, paging at the end of the list, pull
 * to refresh, search, likes, bookmarks, read marks, adverts and failed requests, plus one direct
 * call to ApiRequest.getNewsList. The helpers read the adapter's item ids, switch tabs by waiting
 * for a known first id, pause for a fixed time, and fire the refresh listener through reflection.
 * Failures come from the shared server's failPath and failStatus, and each test that sets them
 * clears failPath in a finally block. The bookmark and read caches are static, so they are emptied
 * before each test.
 */
package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.api.ApiRequest;
import com.almevex.coinconverter.database.entity.News;
import com.almevex.coinconverter.interfaces.RetrofitResponseListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import EvvoLor.mNewsAdapter;
import EvvoLor.mNewsDataResults;

public class NewsListTest extends AppTestBase {

    @Before
    public void freshMarks() {
        // Both sets are static and would otherwise carry bookmarks and read marks from earlier
        // tests into row colours and icons.
        Constants.ALL_FAVORITE.clear();
        Constants.ALL_READED_NEWS.clear();
    }

    /**
     * Reuses waitFor with a condition that turns true only after ms milliseconds of wall time, so
     * whatever waitFor does while polling keeps going during the pause.
     */
    private static void idle(long ms) {
        long until = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (mNewsDataResults item : ((mNewsAdapter) list.getAdapter()).getList()) ids.add(item.getId());
        return ids;
    }

    /** Taps a tab and waits until news_rv shows a list that starts with firstId. */
    private static void tab(NewsActivity news, int frame, String firstId) {
        // The first id is part of the condition because the previous tab's list can already be
        // visible with an adapter. Only the expected first item shows that the new tab's list has
        // arrived.
        RecyclerView list = news.findViewById(R.id.news_rv);
        news.findViewById(frame).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && !ids(list).isEmpty() && ids(list).get(0).equals(firstId));
    }

    /**
     * The fixed pause, instead of a condition, lets callers also check that no further page was
     * appended.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        idle(1500);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // This waits until the holder exists rather than forcing a layout as the article tests do.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void sourceCall(String action, String source) throws Exception {
        // Changes the sources straight on the server with an HTTP PUT, outside the app, and fails
        // the test unless the answer is 200.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/api/news//" + action + "?source=" + source).openConnection();
        c.setRequestMethod("PUT");
        assertEquals(200, c.getResponseCode());
    }

    private static void pullToRefresh(NewsActivity news) throws Exception {
        SwipeRefreshLayout swipe = news.findViewById(R.id.swipe);
        // mListener is private in SwipeRefreshLayout. setRefreshing(true) only shows the spinner
        // and does not call the listener, so the test calls onRefresh itself to act like a pull,
        // then waits for the app to stop refreshing.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void tabsLoadTheirListsPagesAndRefresh() throws Exception {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        // All (tab 2): newest first, a page of 20; the end of the list loads the rest once.
        assertEquals("n01", ids(list).get(0));
        assertEquals(20, ids(list).size());
        scrollToEnd(list);
        waitFor(() -> ids(list).size() >= 25);
        // A set of 25 ids from a 25-item list means the second page added no duplicates.
        assertEquals(25, new HashSet<>(ids(list)).size());

        // Top (tab 1): most liked first, its first five in the carousel of row 0.
        tab(news, R.id.top_news_frame, "n06");
        RecyclerView carousel = row(list, 0).itemView.findViewById(R.id.horiz);
        assertEquals(View.VISIBLE, carousel.getVisibility());
        assertEquals(5, carousel.getAdapter().getItemCount());
        waitFor(() -> carousel.getChildCount() > 0);
        // Row 0 of Top holds the carousel, and its first card matches the title shown in that row.
        assertEquals(text(row(list, 0).itemView, R.id.news_title_new),
                text(carousel.getChildAt(0), R.id.news_title_new));

        // Back to the cached All list: the end loads nothing twice.
        tab(news, R.id.all_news_frame, "n01");
        scrollToEnd(list);
        assertEquals(25, new HashSet<>(ids(list)).size());
        // Both counts stay at 25, so the end of the cached list did not fetch the second page
        // again.
        assertEquals(25, ids(list).size());

        // Pull to refresh after paging reloads the first page.
        pullToRefresh(news);
        // The refresh drops the paged items and keeps only the 20 distinct items of the first
        // page.
        assertEquals(20, ids(list).size());
        assertEquals(20, new HashSet<>(ids(list)).size());
        // That first page, cached over a tab switch, still loads the rest at its end.
        tab(news, R.id.top_news_frame, "n06");
        tab(news, R.id.all_news_frame, "n01");
        scrollToEnd(list);
        waitFor(() -> ids(list).size() >= 25);
        assertEquals(25, new HashSet<>(ids(list)).size());

        // My Feed (tab 0): only the added source's news.
        sourceCall("addSource", "ledgerpost.example");
        try {
            tab(news, R.id.my_news_frame, "n04");
            assertEquals(List.of("n04", "n10", "n14", "n20"), ids(list));
        } finally {
            sourceCall("removeSource", "ledgerpost.example");
        }
    }

    /** Waits for the count-th toast; it says the server is out of reach and no spinner is left on. */
    private static void failureShown(NewsActivity news, int count) {
        // count is the total number of toasts so far, so each call waits for exactly one new
        // toast. The progress bar is expected INVISIBLE, not GONE.
        waitFor(() -> ShadowToast.shownToastCount() == count);
        assertEquals(news.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, news.findViewById(R.id.progress_bar).getVisibility());
        assertFalse(((SwipeRefreshLayout) news.findViewById(R.id.swipe)).isRefreshing());
    }

    @Test
    public void failedSourceAndNewsRequestsStopTheSpinnersAndSaySo() throws Exception {
        server.failPath = "/sources";
        server.failStatus = 500;
        try {
            // The source check that picks the opening tab, then My Feed's own, answer 500.
            CoinConverterActivity converter = launchConverter();
            converter.findViewById(R.id.news_rl).performClick();
            NewsActivity news = started(converter, NewsActivity.class);
            failureShown(news, 1);
            news.findViewById(R.id.my_news_frame).performClick();
            failureShown(news, 2);
            // Only source requests fail here, so Top still loads its list.
            tab(news, R.id.top_news_frame, "n06");
            // Status 0 makes the server give no answer, which is the third failure shape tested
            // for My Feed.
            server.failStatus = 0;
            news.findViewById(R.id.my_news_frame).performClick();
            failureShown(news, 3);

            // The list itself: a refresh of Top answered 500, then All with no answer at all.
            tab(news, R.id.top_news_frame, "n06");
            server.failPath = "/api/news/";
            server.failStatus = 500;
            pullToRefresh(news);
            failureShown(news, 4);
            server.failStatus = 0;
            news.findViewById(R.id.all_news_frame).performClick();
            failureShown(news, 5);
        } finally {
            server.failPath = null;
        }
    }

    @Test
    public void searchFiltersTheTabAndCancelRestoresIt() {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        // Both pages are loaded before searching, so the restored list below can be checked for
        // leftover paged items.
        scrollToEnd(list);
        news.findViewById(R.id.newsSearch_iv).performClick();
        SearchView search = news.findViewById(R.id.search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setQuery("ethereum", false);
        waitFor(() -> list.getVisibility() == View.VISIBLE && ids(list).size() < 20);
        // Four articles match, one of them from beyond the first 20.
        assertEquals(List.of("n02", "n10", "n14", "n22"), ids(list));

        news.findViewById(R.id.cancel_button).performClick();
        assertEquals(View.GONE, search.getVisibility());
        // Cancel hides the field and restores a list with no duplicates. After a pause it holds
        // exactly the first page of 20, so no extra page follows the restore.
        waitFor(() -> list.getVisibility() == View.VISIBLE && ids(list).size() >= 20);
        assertEquals(ids(list).size(), new HashSet<>(ids(list)).size());
        idle(1500);
        assertEquals(20, ids(list).size());
        assertEquals(20, new HashSet<>(ids(list)).size());

        // The field's own clear button restores the list the same way.
        news.findViewById(R.id.newsSearch_iv).performClick();
        search.setQuery("bitcoin", false);
        waitFor(() -> list.getVisibility() == View.VISIBLE && ids(list).size() == 6);
        // getIdentifier finds the platform's close button inside the SearchView, the same button a
        // user taps to clear the query.
        search.findViewById(news.getResources().getIdentifier("android:id/search_close_btn", null, null)).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE && ids(list).size() >= 20);
        assertEquals(ids(list).size(), new HashSet<>(ids(list)).size());
    }

    @Test
    public void likeAndBookmarkInTheListAndTheCarousel() throws Exception {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        View first = row(list, 0).itemView;
        assertEquals("14", text(first, R.id.like_count_new));
        // A like toggles: 14 goes to 15 with the filled heart, and a second tap goes back to 14
        // with the plain heart.
        first.findViewById(R.id.like_count_frame).performClick();
        waitFor(() -> drawable(first, R.id.like_new) == R.drawable.ic_like_fill);
        assertEquals("15", text(first, R.id.like_count_new));
        first.findViewById(R.id.like_count_frame).performClick();
        waitFor(() -> drawable(first, R.id.like_new) == R.drawable.ic_like);
        assertEquals("14", text(first, R.id.like_count_new));

        View second = row(list, 1).itemView;
        second.findViewById(R.id.frame_saved).performClick();
        waitFor(() -> drawable(second, R.id.icon_saved_new) == R.drawable.icon_saved_new);
        // getFavoriteNews reads the ids stored under that key, so the bookmark is checked in saved
        // data, not only in the icon.
        assertTrue(Global.getFavoriteNews(news, "all_favorite_news_ids").contains("n02"));
        second.findViewById(R.id.frame_saved).performClick();
        waitFor(() -> drawable(second, R.id.icon_saved_new) == R.drawable.ic_favorite);
        assertFalse(Global.getFavoriteNews(news, "all_favorite_news_ids").contains("n02"));

        // Reading an article greys its title only, also on rows bound again after scrolling.
        View fourth = row(list, 3).itemView;
        fourth.findViewById(R.id.all_news_with_card).performClick();
        // Tapping the card greys that title at once and stores the id in the read list.
        assertEquals(news.getColor(R.color.source_text_color), ((TextView) fourth.findViewById(R.id.news_title_new)).getCurrentTextColor());
        assertTrue(Global.getReadedNews(news, "all_readed_news_ids").contains("n04"));
        // Rows 4 to 19 are bound after scrolling and must keep the normal colour, so recycled
        // holders do not carry the grey over.
        for (int i = 4; i < 20; i++)
            assertEquals(news.getColor(R.color.textColorPrimary),
                    ((TextView) row(list, i).itemView.findViewById(R.id.news_title_new)).getCurrentTextColor());

        // Top: the carousel's first card is the list's first row; its like and bookmark show in both.
        tab(news, R.id.top_news_frame, "n06");
        RecyclerView carousel = row(list, 0).itemView.findViewById(R.id.horiz);
        waitFor(() -> carousel.getChildCount() > 0);
        View card = carousel.getChildAt(0);
        // The card's like raises 27 to 28 and shows in both the card and list row 0, and the
        // bookmark shows in both as well.
        card.findViewById(R.id.like_new).performClick();
        waitFor(() -> drawable(card, R.id.like_new) == R.drawable.ic_like_fill);
        assertEquals("28", text(card, R.id.like_count_new));
        waitFor(() -> drawable(row(list, 0).itemView, R.id.like_new) == R.drawable.ic_like_fill);
        assertEquals("28", text(row(list, 0).itemView, R.id.like_count_new));
        card.findViewById(R.id.icon_saved_new).performClick();
        waitFor(() -> drawable(row(list, 0).itemView, R.id.icon_saved_new) == R.drawable.icon_saved_new);
        assertTrue(Global.getFavoriteNews(news, "all_favorite_news_ids").contains("n06"));

        card.findViewById(R.id.like_new).performClick();
        waitFor(() -> drawable(row(list, 0).itemView, R.id.like_new) == R.drawable.ic_like);
        assertEquals("27", text(card, R.id.like_count_new));
        card.findViewById(R.id.icon_saved_new).performClick();
        waitFor(() -> drawable(row(list, 0).itemView, R.id.icon_saved_new) == R.drawable.ic_favorite);
        // After the unbookmark, no bookmark is left in the cache.
        assertTrue(Constants.ALL_FAVORITE.isEmpty());
    }

    @Test
    public void unpaidSeesTheTabZoneAdvertAndCloseOffersSubscription() {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        // For a user who has not paid, adapter position 2 is an advert. Each tab shows its own
        // advert title.
        waitFor(() -> list.getAdapter().getItemViewType(2) == mNewsAdapter.TYPE_AD);
        assertEquals("Secure hardware wallet", text(row(list, 2).itemView, R.id.ad_title));

        tab(news, R.id.top_news_frame, "n06");
        waitFor(() -> list.getAdapter().getItemViewType(2) == mNewsAdapter.TYPE_AD
                && text(row(list, 2).itemView, R.id.ad_title).equals("Crypto news digest"));
        row(list, 2).itemView.findViewById(R.id.close_ad).performClick();
        // Closing the advert opens a dialog with the monthly subscription button.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.monthly_btn) != null);
    }

    @Test
    public void failedLikeAndBookmarkLeaveTheirButtonsForAnotherTry() {
        NewsActivity news = openNews();
        RecyclerView list = news.findViewById(R.id.news_rv);
        View first = row(list, 0).itemView;
        server.failStatus = 0;  // no answer, as with no network
        server.failPath = "/like";
        try {
            first.findViewById(R.id.like_count_frame).performClick();
            // The wait ends when the frame is enabled again. The count stays 14 because the like
            // got no answer.
            waitFor(() -> first.findViewById(R.id.like_count_frame).isEnabled());
            assertEquals("14", text(first, R.id.like_count_new));

            tab(news, R.id.top_news_frame, "n06");
            RecyclerView carousel = row(list, 0).itemView.findViewById(R.id.horiz);
            waitFor(() -> carousel.getChildCount() > 0);
            View card = carousel.getChildAt(0);
            card.findViewById(R.id.like_new).performClick();
            waitFor(() -> card.findViewById(R.id.like_new).isEnabled());
            assertEquals(R.drawable.ic_like, drawable(card, R.id.like_new));
            // failStatus stays 0, so the bookmark request also gets no answer, and its icon keeps
            // the unsaved image.
            server.failPath = "/bookmark";
            card.findViewById(R.id.icon_saved_new).performClick();
            waitFor(() -> card.findViewById(R.id.icon_saved_new).isEnabled());
            assertEquals(R.drawable.ic_favorite, drawable(card, R.id.icon_saved_new));
        } finally {
            server.failPath = null;
        }
    }

    /** The app's news list request through the repository answers its listener with the first page. */
    @Test
    public void repositoryNewsRequestAnswersWithTheFirstPage() {
        NewsActivity news = openNews();
        // A thread-safe list is used because the listener may be called from another thread than
        // the one polling in waitFor.
        List<Object> got = new CopyOnWriteArrayList<>();
        ApiRequest.getNewsList(news, new RetrofitResponseListener() {
            @Override
            public <T> void onSuccess(List<T> loadedList) {
                got.addAll(loadedList);
            }

            @Override
            public void onFailure() {
                // A failure adds one string, so it ends the wait but fails the size check of 20.
                got.add("failure");
            }
        });
        waitFor(() -> !got.isEmpty());
        assertEquals(20, got.size());
        // The first element must be a News entity with the newest id, the same first item the list
        // shows.
        assertEquals("n01", ((News) got.get(0)).getId());
    }
}
