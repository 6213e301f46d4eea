/*
 * Robolectric tests of the converter screen's extra behaviour: the row caps with the subscribe
 * dialog or toast, pull-to-refresh, the native ad and its stats, the rate dialog, the bottom tabs
 * with double-press back, and the banner resize animation. Each test sets the saved preferences
 * before launching, because the activities read them at start. Tests that change the
 * BackendStandIn server, whether a price or the whole server, undo that in a finally block so
 * later tests see the default data on the same port. Helpers click the picker rows by position and
 * then idle the main looper so the posted work runs before any assertion.
 */
package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almevex.coinconverter.Animation.ResizeAnimation;
import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SettingsActivity;
import com.almevex.coinconverter.activities.SplashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import standin.BackendStandIn;

public class ConverterExtrasTest extends AppTestBase {

    /**
     * Five saved coin rows, written under "listCoins" before launch, so the list is already at the
     * cap of five that the unpaid test checks through "maxCoinsCount".
     */
    private static final String FIVE_COINS = "[{\"id\":\"bitcoin\"},{\"id\":\"ethereum\"},{\"id\":\"tether\"},"
            + "{\"id\":\"binancecoin\"},{\"id\":\"ripple\"}]";
    /**
     * Five saved fiat rows under "listFiats", which fills the fiat list to the same cap.
     */
    private static final String FIVE_FIATS = "[{\"currency\":\"USD\"},{\"currency\":\"EUR\"},{\"currency\":\"GBP\"},"
            + "{\"currency\":\"JPY\"},{\"currency\":\"CHF\"}]";

    /**
     * The application's default preferences, the same store the activities read, so values written
     * here before a launch decide what that launch shows.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Launches as launchConverter does, once the splash holds the adverts list (it can come after the coins). */
    private static CoinConverterActivity launchWithAdverts() {
        // Emptying the list first lets the wait below tell when the splash has filled it; a list
        // left over from an earlier test would pass the wait at once.
        CoinConverterActivity.advertsList = new ArrayList<>();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> !CoinConverterActivity.advertsList.isEmpty());
        return started(splash, CoinConverterActivity.class);
    }

    /** Taps add_coin and then the first listed coin that has no row yet (dogecoin). */
    private static void addCoin(CoinConverterActivity converter) {
        converter.findViewById(R.id.add_coin).performClick();
        // A one-element array holds the list because the lambda can only capture effectively final
        // locals but must still hand the view back.
        RecyclerView[] list = new RecyclerView[1];
        // Child 5 exists only once more than five coins are listed, so the wait guards the click
        // below against a list that has not loaded yet.
        waitFor(() -> (list[0] = converter.findViewById(R.id.coin_list)) != null && list[0].getChildCount() > 5);
        list[0].getChildAt(5).performClick();
        // Runs the work the click posted to the main looper, so a dialog or toast exists before
        // the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps add_fiat and then the first listed fiat that has no row yet (CAD). */
    private static void addFiat(CoinConverterActivity converter) {
        converter.findViewById(R.id.add_fiat).performClick();
        ListView[] list = new ListView[1];
        waitFor(() -> (list[0] = converter.findViewById(R.id.fiat_list)) != null && list[0].getChildCount() > 5);
        // The sixth entry is clicked through the list's item-click path, with 5 as both position
        // and id, as a real tap on it would report.
        list[0].performItemClick(list[0].getChildAt(5), 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The subscribe dialog is told apart from other dialogs by its monthly_btn view; a dismissed
     * or missing dialog counts as not shown.
     */
    private static boolean subscribeDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.monthly_btn) != null;
    }

    @Test
    public void unpaidUserPastTheRowCapsGetsTheSubscribeDialog() {
        prefs().edit().putString("listCoins", FIVE_COINS).putString("listFiats", FIVE_FIATS).apply();
        CoinConverterActivity converter = launchConverter();
        assertEquals(5, prefs().getInt("maxCoinsCount", 0));
        addCoin(converter);
        assertTrue(subscribeDialogShown());
        // Dismissing it makes the next check prove that the fiat add opened a dialog of its own,
        // since a dismissed dialog no longer counts as showing.
        ShadowDialog.getLatestDialog().dismiss();

        addFiat(converter);
        assertTrue(subscribeDialogShown());
        RecyclerView coins = converter.findViewById(R.id.coin_rec_view);
        RecyclerView fiats = converter.findViewById(R.id.fiat_rec_view);
        // Neither capped add grew a list: both adapters still hold the five saved rows.
        assertEquals(5, coins.getAdapter().getItemCount());
        assertEquals(5, fiats.getAdapter().getItemCount());
    }

    @Test
    public void paidUserPastTheRowCapsGetsTheToastAndTheAdStaysAway() {
        prefs().edit().putString("listCoins", FIVE_COINS).putString("listFiats", FIVE_FIATS).apply();
        CoinConverterActivity converter = launchWithAdverts();
        View ad = converter.findViewById(R.id.ad_layout);
        // The ad is shown first so the final GONE check proves that subscribing hid it, not that
        // it never appeared.
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        // The user subscribes (the flag the billing answer sets).
        prefs().edit().putBoolean("coinconverter_purchase", true).apply();

        addCoin(converter);
        assertFalse(subscribeDialogShown());
        assertEquals(converter.getString(R.string.max_count_reached), ShadowToast.getTextOfLatestToast());
        // Clearing the toast means the second check can only pass on a toast raised by the fiat
        // add.
        ShadowToast.reset();
        addFiat(converter);
        assertFalse(subscribeDialogShown());
        assertEquals(converter.getString(R.string.max_count_reached), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void pullToRefreshLoadsThePricesAgain() {
        CoinConverterActivity converter = launchConverter();
        TextView price = converter.findViewById(R.id.price_USD_BTC);
        RecyclerView fiats = converter.findViewById(R.id.fiat_rec_view);
        waitFor(() -> fiats.getChildCount() > 0);
        // The launch prices bitcoin at 67,500: the header shows "$ 67,500" and a quantity of 1
        // shows the same sum on the USD row.
        assertEquals("$ 67,500", price.getText().toString());
        assertEquals("67,500 $", ((TextView) fiats.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // The new bitcoin price must be read by the refresh; the finally block puts back 67,500 so
        // other tests keep their expected numbers.
        server.setPrice("bitcoin", 70000, 1);
        try {
            SwipeRefreshLayout swipe = converter.findViewById(R.id.swipe_layout);
            // What the swipe layout calls when pulled (its spinner animation never runs without drawing).
            converter.onRefresh();
            // Refreshing is on right after the call and turns off only when the reload has
            // answered, which is what the wait below relies on.
            assertTrue(swipe.isRefreshing());
            waitFor(() -> !swipe.isRefreshing());
            assertEquals("$ 70,000", price.getText().toString());
            // The fiat row is filled separately from the header, so it is waited for rather than
            // read at once.
            waitFor(() -> ((TextView) fiats.getChildAt(0).findViewById(R.id.price)).getText().toString().equals("70,000 $"));
        } finally {
            server.setPrice("bitcoin", 67500, 1);
        }
    }

    @Test
    public void unpaidUserSeesTheConverterAdWithStats() {
        // Clearing the stored advertisement makes this launch fetch an ad from the server instead
        // of reusing one from an earlier test.
        CoinConverterActivity.advertisement = null;
        // Stats are compared with this snapshot, so counts left on the server by earlier tests do
        // not matter; only growth is checked.
        Map<String, Integer> before = server.adStats("zone-conv-1");
        CoinConverterActivity converter = launchWithAdverts();

        waitFor(() -> converter.findViewById(R.id.ad_layout).getVisibility() == View.VISIBLE);
        assertEquals("Track every coin", ((TextView) converter.findViewById(R.id.ad_title)).getText().toString());
        waitFor(() -> server.adStats("zone-conv-1").getOrDefault("imp", 0) > before.getOrDefault("imp", 0));

        converter.findViewById(R.id.cta_button).performClick();
        // The call-to-action must start a VIEW intent for the ad's link and also record a click in
        // the zone's stats.
        Intent open = shadowOf(converter).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://wallet.example/track", open.getDataString());
        waitFor(() -> server.adStats("zone-conv-1").getOrDefault("click", 0) > before.getOrDefault("click", 0));

        converter.findViewById(R.id.close_ad).performClick();
        // Closing the ad offers the subscription instead.
        assertTrue(subscribeDialogShown());
    }

    @Test
    public void rateDialogNowOpensTheStoreAndNeverShowsAgain() {
        // A launch count of 14 before launch is enough for the rate dialog to appear on this
        // launch.
        prefs().edit().putInt("launch_count", 14).apply();
        CoinConverterActivity converter = launchConverter();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.now));
        dialog.findViewById(R.id.now).performClick();
        Intent store = shadowOf(converter).getNextStartedActivity();
        assertEquals(converter.getString(R.string.store_url), store.getDataString());
        // Choosing "now" opens the store page and closes the dialog.
        assertFalse(dialog.isShowing());

        // The same launch count, with the first-launch date set to 0, would otherwise qualify
        // again, so the unchanged latest dialog proves the "now" choice is remembered.
        prefs().edit().putInt("launch_count", 14).putLong("date_first_launch", 0).apply();
        launchConverter();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateDialogLaterPostponesIt() {
        // 16 days is 16 × 86,400,000 ms before now, an age at which the dialog appears on launch.
        prefs().edit().putLong("date_first_launch", System.currentTimeMillis() - 16 * 86400000L).apply();
        launchConverter();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());

        // After "later", a launch count of 14 alone no longer brings it back: the latest dialog
        // stays the old one.
        prefs().edit().putInt("launch_count", 14).apply();
        launchConverter();
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // With the first launch moved back to 92 days, a new dialog is created and shown, so
        // "later" postpones it but does not turn it off.
        prefs().edit().putLong("date_first_launch", System.currentTimeMillis() - 92 * 86400000L).apply();
        launchConverter();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bottomTabsSwitchScreensAndBackNeedsTwoPresses() {
        CoinConverterActivity converter = launchConverter();
        converter.findViewById(R.id.news_rl).performClick();
        // Each tab starts the next screen and finishes the one it was on, so the screens do not
        // pile up.
        NewsActivity news = started(converter, NewsActivity.class);
        assertTrue(converter.isFinishing());
        news.findViewById(R.id.settings_rl).performClick();
        SettingsActivity settings = started(news, SettingsActivity.class);
        assertTrue(news.isFinishing());
        settings.findViewById(R.id.converter_rl).performClick();
        CoinConverterActivity again = started(settings, CoinConverterActivity.class);
        assertTrue(settings.isFinishing());

        again.onBackPressed();
        assertEquals(again.getString(R.string.click_back_again), ShadowToast.getTextOfLatestToast());
        // Waiting 2,100 ms lets the first press expire, so the next press again only warns, and
        // only a third press right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        again.onBackPressed();
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
        // The news and settings screens are built directly and must also need two back presses
        // before they finish.
        for (Activity screen : new Activity[] {Robolectric.buildActivity(NewsActivity.class).setup().get(),
                Robolectric.buildActivity(SettingsActivity.class).setup().get()}) {
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void nativeAdAnswerWithoutDataLeavesTheAdHidden() throws Exception {
        int port = server.port();
        server.stop();
        // The instance initializer rewrites the data before the test uses it, setting every zone's
        // "ad" to JSON null; it holds the server's lock as the server's own code may read the data
        // at the same time.
        server = new BackendStandIn(port) {{
            synchronized (this) {
                for (JsonElement provider : data.getAsJsonArray("adverts"))
                    for (JsonElement zone : provider.getAsJsonObject().getAsJsonArray("zones"))
                        zone.getAsJsonObject().add("ad", JsonNull.INSTANCE);
            }
        }};
        try {
            CoinConverterActivity.advertisement = null;
            CoinConverterActivity converter = launchWithAdverts();
            // Three seconds of wall-clock time give the ad request room to answer before the ad is
            // checked to still be hidden.
            long end = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(View.GONE, converter.findViewById(R.id.ad_layout).getVisibility());
        } finally {
            server.stop();
            // A fresh default server is started on the same port, since the app was launched
            // against that port.
            server = BackendStandIn.start(port);
        }
    }

    @Test
    public void collapsingABannerTallerThanTheScreenWidthEnds() {
        // Every setLayoutParams call is counted; past 1,000 the override throws, so a resize that
        // never stops fails the test instead of hanging it.
        int[] steps = {0};
        ConstraintLayout banner = new ConstraintLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void setLayoutParams(ViewGroup.LayoutParams params) {
                if (++steps[0] > 1000) throw new AssertionError("the resize does not end");
                super.setLayoutParams(params);
            }
        };
        // Four children, so collapsing can hide the fourth one, at index 3, and expanding can show
        // it again.
        for (int i = 0; i < 4; i++) banner.addView(new View(banner.getContext()));
        // 400 px high on the 320 dp wide screen at density 1.
        banner.setLayoutParams(new RelativeLayout.LayoutParams(320, 400));
        banner.layout(0, 0, 320, 400);
        ResizeAnimation animation = new ResizeAnimation(banner, banner.getContext());
        animation.collapse();
        assertEquals(View.GONE, banner.getChildAt(3).getVisibility());
        animation.expand();
        assertEquals(View.VISIBLE, banner.getChildAt(3).getVisibility());
        // After expanding, the width is back to the 320 the banner started with.
        assertEquals(320, banner.getLayoutParams().width);
    }
}
