/*
 * Robolectric tests of the converter's main work: grouping a typed quantity, switching between
 * coin-to-fiat and fiat-to-coin, adding coin and fiat rows through the search pickers, paging the
 * coin picker, falling back to saved coins when the server is down, deleting rows and choosing the
 * base coin or fiat. Each test launches the converter, acts through its views and reads the
 * results back through small helpers; rows() waits until every adapter item has a laid-out row
 * before reading the price texts. Restarting through launchConverter() checks that choices were
 * saved. Tests that swap or stop the BackendStandIn server start it again in a finally block.
 */
package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.database.entity.Fiat;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.BackendStandIn;

/** The converter's jobs J4-J9 (see jobs.md), from the launcher against the backend stand-in. */
public class ConverterTest extends AppTestBase {

    @Test
    public void typedQuantityIsGroupedAndConvertsEveryRow() {
        CoinConverterActivity c = launchConverter();
        EditText quantity = c.findViewById(R.id.base_quantity);
        // "1234.5".split("") yields one string per character, so each is appended in turn as
        // typing would, letting the grouping run after every key.
        for (String key : "1234.5".split("")) quantity.append(key);
        assertEquals("1,234.5", quantity.getText().toString());
        assertEquals(List.of("1,234.5 BTC"), rows(c, R.id.coin_rec_view));
        // 1,234.5 BTC at 67,500 gives 1,234.5 × 67,500 = 83,328,750 on the USD row.
        assertEquals(List.of("83,328,750 $"), rows(c, R.id.fiat_rec_view));

        quantity.setText("");
        // An empty field shows the hint 1 and the rows are worked out for a quantity of 1, so the
        // USD row shows one bitcoin's price.
        assertEquals("1", quantity.getHint().toString());
        assertEquals(List.of("67,500 $"), rows(c, R.id.fiat_rec_view));
    }

    @Test
    public void modeToggleSwapsLabelsAndRecomputesRows() {
        CoinConverterActivity c = launchConverter();
        ((EditText) c.findViewById(R.id.base_quantity)).setText("100");
        c.findViewById(R.id.converter_type_layout).performClick();
        assertEquals("Fiat>Coin USD", labels(c));
        // In fiat mode, 100 USD buys 100 / 67,500 ≈ 0.00148148 BTC, while the fiat row echoes the
        // typed 100 $.
        assertEquals(List.of("0.00148148 BTC"), rows(c, R.id.coin_rec_view));
        assertEquals(List.of("100 $"), rows(c, R.id.fiat_rec_view));

        c.findViewById(R.id.converter_type_layout).performClick();
        assertEquals("Coin>Fiat BTC", labels(c));
        // Toggling back uses the same quantity as bitcoin: 100 × 67,500 = 6,750,000.
        assertEquals(List.of("6,750,000 $"), rows(c, R.id.fiat_rec_view));
    }

    @Test
    public void searchAddsACoinRowOnceAndTheRowsSurviveARestart() {
        CoinConverterActivity c = launchConverter();
        c.findViewById(R.id.add_coin).performClick();
        searchView(c).setQuery("ethereum", false);
        waitFor(() -> coinNames(c).equals(List.of("Ethereum (ETH)")));
        pickCoin(c, "Ethereum (ETH)");
        // A base of 1 BTC is worth 67,500 / 3,780 ≈ 17.86 ETH at the server's default ether price.
        waitFor(() -> rows(c, R.id.coin_rec_view).equals(List.of("1 BTC", "17.86 ETH")));

        c.findViewById(R.id.add_coin).performClick();
        searchView(c).setQuery("ethereum", false);
        pickCoin(c, "Ethereum (ETH)");
        // Picking a coin that already has a row does not add a second one.
        assertEquals(2, rows(c, R.id.coin_rec_view).size());

        assertEquals(List.of("1 BTC", "17.86 ETH"), rows(launchConverter(), R.id.coin_rec_view));
    }

    /** Adds 600 coins, c0 to c599, copies of dogecoin, to a stand-in's coin list. */
    private static void addCoins(Map<String, JsonObject> coins) {
        for (int i = 0; i < 600; i++) {
            // deepCopy keeps the edits below off the dogecoin entry itself, so each of the 600
            // copies differs from it only in id, name and rank.
            JsonObject coin = coins.get("dogecoin").deepCopy();
            coin.addProperty("coinId", "c" + i);
            coin.addProperty("name", "Coin " + i);
            coin.addProperty("rank", 100 + i);
            coins.put("c" + i, coin);
        }
    }

    @Test
    public void coinSearchPagesOnScrollAndAReopenedListLoadsNoRowTwice() throws Exception {
        int port = server.port();
        server.stop();
        // The server is rebuilt on the same port so the app, which calls that port, sees the 600
        // extra coins; the initializer locks the server while it changes the map.
        server = new BackendStandIn(port) {{
            synchronized (this) {
                addCoins(coins);
            }
        }};
        try {
            CoinConverterActivity c = launchConverter();
            c.findViewById(R.id.add_coin).performClick();
            SearchView search = searchView(c);
            RecyclerView list = c.findViewById(R.id.coin_list);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            // A search that finds nothing, then the unfiltered list again from its first page.
            search.setQuery("zz", false);
            waitFor(() -> c.findViewById(R.id.notFoundText).getVisibility() == View.VISIBLE);
            search.setQuery("", false);
            // The first page settles at 501 items; scrolling to position 500 loads the rest, for
            // 607 in all.
            waitFor(() -> list.getAdapter().getItemCount() == 501);
            list.scrollToPosition(500);
            waitFor(() -> list.getAdapter().getItemCount() == 607);

            c.onBackPressed();
            waitFor(() -> c.findViewById(R.id.search_view) == null);
            c.findViewById(R.id.add_coin).performClick();
            searchView(c);
            RecyclerView reopened = c.findViewById(R.id.coin_list);
            // After the picker is closed and opened again, scrolling to the last row must not
            // fetch pages that are already there, so the count is checked to stay at 607 after
            // waiting 1.5 s.
            reopened.scrollToPosition(606);
            long end = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(607, reopened.getAdapter().getItemCount());
        } finally {
            server.stop();
            server = BackendStandIn.start(port);
        }
    }

    @Test
    public void aFurtherPageThatComesBackEmptyEndsTheLoading() throws Exception {
        int port = server.port();
        server.stop();
        // The initializer cannot assign to a local, so it hands out the removal step through this
        // list; the step takes the same server lock as the code that added the coins.
        List<Runnable> shrink = new ArrayList<>();
        server = new BackendStandIn(port) {{
            synchronized (this) {
                addCoins(coins);
            }
            shrink.add(() -> {
                synchronized (this) {
                    coins.keySet().removeIf(id -> id.matches("c\\d+"));
                }
            });
        }};
        try {
            CoinConverterActivity c = launchConverter();
            c.findViewById(R.id.add_coin).performClick();
            searchView(c);
            RecyclerView list = c.findViewById(R.id.coin_list);
            waitFor(() -> list.getAdapter().getItemCount() == 501);
            // The coins beyond the first page are gone by the time it is scrolled to.
            shrink.get(0).run();
            list.scrollToPosition(500);
            // The count falls from 501 to 500 once the empty page answers, showing the loading is
            // over.
            waitFor(() -> list.getAdapter().getItemCount() == 500);
        } finally {
            server.stop();
            server = BackendStandIn.start(port);
        }
    }

    @Test
    public void coinSearchFallsBackToTheSavedCoinsWhenTheServerFails() throws Exception {
        // commit() writes the flag before the launch reads it, whereas apply() could still be
        // writing when the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("offline_mode", true).commit();
        CoinConverterActivity c = launchConverter();
        // A name search while online keeps the coins saved before it.
        c.findViewById(R.id.add_coin).performClick();
        searchView(c).setQuery("ethereum", false);
        waitFor(() -> coinNames(c).equals(List.of("Ethereum (ETH)")));
        c.onBackPressed();
        waitFor(() -> c.findViewById(R.id.search_view) == null);
        // With the server stopped, the "bit" search can only be answered from the coins saved by
        // the earlier search.
        server.stop();
        try {
            c.findViewById(R.id.add_coin).performClick();
            searchView(c).setQuery("bit", false);
            waitFor(() -> coinNames(c).equals(List.of("Bitcoin (BTC)")));
        } finally {
            // The server is started on the port given by the "standin.port" system property, so
            // later tests can reach it again.
            server = BackendStandIn.start(Integer.getInteger("standin.port"));
        }
    }

    @Test
    public void fiatSearchFiltersAsTypedAndAddsAPersistedRow() {
        CoinConverterActivity c = launchConverter();
        c.findViewById(R.id.add_fiat).performClick();
        searchView(c).setQuery("g", false);
        ListView fiats = c.findViewById(R.id.fiat_list);
        // "g" narrows the fiat picker to a single entry, and it is filtered as typed, with no wait
        // needed before counting.
        assertEquals(1, fiats.getAdapter().getCount());
        pickFiat(c, "GBP");
        assertEquals(List.of("67,500 $", "53,001 £"), rows(c, R.id.fiat_rec_view));

        // A fresh launch shows the same two rows, so the added fiat was saved.
        assertEquals(List.of("67,500 $", "53,001 £"), rows(launchConverter(), R.id.fiat_rec_view));
    }

    @Test
    public void deletingRowsUpdatesTheSavedLists() {
        CoinConverterActivity c = launchConverter();
        ((RecyclerView) c.findViewById(R.id.coin_rec_view)).getChildAt(0).findViewById(R.id.delete_layout).performClick();
        ((RecyclerView) c.findViewById(R.id.fiat_rec_view)).getChildAt(0).findViewById(R.id.delete_layout).performClick();
        assertEquals(List.of(), rows(c, R.id.coin_rec_view));
        assertEquals(List.of(), rows(c, R.id.fiat_rec_view));
        // Deleting removes the rows from the saved "listCoins" and "listFiats" lists as well as
        // from the screen.
        assertTrue(Global.getMapList(c, "listCoins").isEmpty());
        assertTrue(Global.getMapList(c, "listFiats").isEmpty());
    }

    @Test
    public void baseCoinChoiceFillsTheHeaderAndPersists() {
        CoinConverterActivity c = launchConverter();
        c.findViewById(R.id.info_layout).performClick();
        searchView(c).setQuery("xrp", false);
        pickCoin(c, "XRP (XRP)");
        waitFor(() -> text(c, R.id.coin_name).equals("XRP"));
        // The header reads, in order: name, symbol, market cap, USD price, BTC price, last update
        // and the base type label, joined with single spaces by header().
        String header = "XRP XRP $ 28,600,000,000 $ 0.5163 ฿ 0.00000765 01/06/2024 12:00 XRP";
        assertEquals(header, header(c));
        // With XRP as base, the bitcoin row shows one XRP's price in BTC.
        waitFor(() -> List.of("0.00000765 BTC").equals(rows(c, R.id.coin_rec_view)));

        assertEquals(header, header(launchConverter()));
    }

    @Test
    public void aFormerBaseCoinThatIsARowKeepsItsPricesFresh() {
        CoinConverterActivity c = launchConverter();
        c.findViewById(R.id.add_coin).performClick();
        searchView(c).setQuery("ethereum", false);
        pickCoin(c, "Ethereum (ETH)");
        // Ethereum becomes the base and then XRP takes over, so ethereum ends up only as a row
        // that was once the base.
        for (String base : new String[] {"ethereum", "xrp"}) {
            c.findViewById(R.id.info_layout).performClick();
            searchView(c).setQuery(base, false);
            pickCoin(c, base.equals("xrp") ? "XRP (XRP)" : "Ethereum (ETH)");
        }
        waitFor(() -> text(c, R.id.coin_name).equals("XRP"));
        // After the new ether price and a refresh, the ETH row must change, so a coin that was
        // once the base still gets fresh prices as a row; the finally block restores the default
        // price.
        server.setPrice("ethereum", 3825, 0.0765);
        try {
            c.onRefresh();
            waitFor(() -> rows(c, R.id.coin_rec_view).equals(List.of("0.00000765 BTC", "0.00009999 ETH")));
        } finally {
            server.setPrice("ethereum", 3780, 0.056);
        }
    }

    @Test
    public void baseFiatChoiceFollowsInFiatModeAndPersists() {
        CoinConverterActivity c = launchConverter();
        ((EditText) c.findViewById(R.id.base_quantity)).setText("100");
        c.findViewById(R.id.converter_type_layout).performClick();
        c.findViewById(R.id.fiat_layout).performClick();
        pickFiat(c, "EUR");
        assertEquals("Fiat>Coin EUR", labels(c));
        assertEquals("EUR", text(c, R.id.rate_currency));
        // 100 EUR comes to 0.00160768 BTC; at 67,500 per bitcoin that is about 108.52, the figure
        // shown on the USD row.
        waitFor(() -> List.of("0.00160768 BTC").equals(rows(c, R.id.coin_rec_view)));
        waitFor(() -> List.of("108.52 $").equals(rows(c, R.id.fiat_rec_view)));

        CoinConverterActivity restarted = launchConverter();
        // A restart keeps both fiat mode and EUR as the base fiat.
        assertEquals("Fiat>Coin EUR", labels(restarted));
        restarted.findViewById(R.id.converter_type_layout).performClick();
    }

    /**
     * The texts are joined in a fixed order, with a space before every text but the first.
     */
    private static String header(CoinConverterActivity c) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.coin_name, R.id.coin_symbol, R.id.market_cup_usd, R.id.price_USD_BTC,
                R.id.price_BTC, R.id.last_updated, R.id.base_type})
            b.append(b.length() == 0 ? "" : " ").append(text(c, id));
        return b.toString();
    }

    private static String labels(CoinConverterActivity c) {
        // Builds "first>second base" from the two mode labels and the base type, for example
        // "Fiat>Coin USD".
        return text(c, R.id.first_converter_tv) + ">" + text(c, R.id.second_converter_tv) + " " + text(c, R.id.base_type);
    }

    /**
     * Waits for a picker to open, since the search view exists only while one is shown.
     */
    private static SearchView searchView(CoinConverterActivity c) {
        waitFor(() -> c.findViewById(R.id.search_view) != null);
        return c.findViewById(R.id.search_view);
    }

    private static List<String> coinNames(CoinConverterActivity c) {
        RecyclerView list = c.findViewById(R.id.coin_list);
        List<String> names = new ArrayList<>();
        // When no picker is open the list is null and the result is empty; rows without a
        // coin_name view are skipped.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.coin_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static void pickCoin(CoinConverterActivity c, String name) {
        waitFor(() -> coinNames(c).contains(name));
        ((RecyclerView) c.findViewById(R.id.coin_list)).getChildAt(coinNames(c).indexOf(name)).performClick();
        waitFor(() -> c.findViewById(R.id.search_view) == null);
    }

    private static void pickFiat(CoinConverterActivity c, String currency) {
        searchView(c);
        ListView fiats = c.findViewById(R.id.fiat_list);
        waitFor(() -> fiats.getChildCount() > 0);
        // Matches the currency on the adapter's Fiat items and clicks the child view at that same
        // index.
        for (int i = 0; i < fiats.getAdapter().getCount(); i++)
            if (((Fiat) fiats.getAdapter().getItem(i)).getCurrency().equals(currency))
                fiats.performItemClick(fiats.getChildAt(i), i, i);
        // Choosing a fiat closes the picker, and waiting for that lets callers read the updated
        // rows.
        waitFor(() -> c.findViewById(R.id.search_view) == null);
    }

    private static String text(CoinConverterActivity c, int id) {
        return ((TextView) c.findViewById(id)).getText().toString();
    }

    /** The value shown on each row of a converter list, once the list is laid out. */
    private static List<String> rows(CoinConverterActivity c, int list) {
        RecyclerView rows = c.findViewById(list);
        // Waits until layout is done and every adapter item has a child view, so no row still
        // shows an old price or is missing.
        waitFor(() -> !rows.isLayoutRequested() && rows.getChildCount() == rows.getAdapter().getItemCount());
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            values.add(((TextView) rows.getChildAt(i).findViewById(R.id.price)).getText().toString());
        return values;
    }
}
