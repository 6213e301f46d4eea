/*
 * Drives CoinDetailsActivity through the app's normal flow against the backend server set up in
 * AppTestBase. One test launches the converter, taps the coin header, and checks the detail
 * screen's formatted prices, coloured changes and links. Others tap each period tab and read the
 * first chart point's value and date, stop the server to see which periods still draw in offline
 * mode, and switch graph settings while drawing the chart into a recording Canvas. The static
 * graph flags and the server are restored in finally blocks, because later tests in the same
 * process rely on them.
 */
package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.CoinDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.BackendStandIn;

public class CoinDetailsTest extends AppTestBase {

    /** Records what the chart draws: its texts and whether a fill is clipped to the line. */
    private static class Recorder extends Canvas {
        /**
         * texts holds every string the chart draws, so axis labels can be matched by pattern.
         * fills counts clipPath calls: the test expects one with mountain mode on and none after
         * switching to a line graph.
         */
        final List<String> texts = new ArrayList<>();
        int fills;

        Recorder() {
            // A real 400 by 300 bitmap backs the canvas, so every drawing call not overridden here
            // still has a surface.
            super(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public boolean clipPath(Path path) {
            fills++;
            // Returning true reports a non-empty clip, so the chart keeps drawing as it would on a
            // normal canvas.
            return true;
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CoinDetailsActivity openDetails() {
        CoinConverterActivity converter = launchConverter();
        // The details screen opens for the coin shown in this header; the first test expects it to
        // be Bitcoin.
        converter.findViewById(R.id.coin_layout).performClick();
        return started(converter, CoinDetailsActivity.class);
    }

    /** Taps a period tab and waits for its graph. */
    private static void tab(Activity d, int id) {
        d.findViewById(id).performClick();
        // The progress bar becomes GONE once the period's request has finished, so this waits for
        // the reply before the chart is read.
        waitFor(() -> d.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    /** Taps the chart's left edge (its first point) and returns the shown date in epoch seconds. */
    private static long tapFirstPoint(Activity d) throws Exception {
        LineChart chart = d.findViewById(R.id.graph);
        long t = SystemClock.uptimeMillis();
        // A down and an up at x 0, y 100 with no time between them make a tap at the left edge,
        // which selects the first entry. The date text is parsed in local time and divided by 1000
        // to give seconds.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 100, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 100, 0));
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).parse(text(d, R.id.graph_value_date)).getTime() / 1000;
    }

    /** The first point shows this USD value and date (Entry x is a float: dates within 64 s). */
    private static void assertFirstPoint(Activity d, String usd, long seconds) throws Exception {
        // A float keeps 24 bits of mantissa, so an epoch value between 2^30 and 2^31 (such as
        // 1717156800) is rounded to a multiple of 128 seconds. Half of that, 64, is the largest
        // possible error.
        assertEquals(seconds, tapFirstPoint(d), 64);
        // The value is shown with " $" appended, so 66444.3 reads "66444.3 $".
        assertEquals(usd + " $", text(d, R.id.graph_value));
    }

    @Test
    public void coinHeaderOpensDetailsWithPricesChangesAndLinks() {
        CoinDetailsActivity d = openDetails();
        assertEquals("Bitcoin", text(d, R.id.title));
        assertEquals("1", text(d, R.id.rank_dialog));
        // Large values get grouping commas and a leading "$ ", so 1.3e12 reads "$
        // 1,300,000,000,000".
        assertEquals("$ 1,300,000,000,000", text(d, R.id.market_cup_usd_dialog));
        assertEquals("$ 67,500", text(d, R.id.priceUSD_dialog));
        assertEquals("1 BTC", text(d, R.id.priceBTC_dialog));
        TextView h1 = d.findViewById(R.id.change_1hour_dialog);
        TextView h24 = d.findViewById(R.id.change_24hour_dialog);
        // A positive change gets a plus sign and green text; a negative one keeps its minus sign
        // and gets red_light text.
        assertEquals("+0.12%", h1.getText().toString());
        assertEquals(d.getColor(R.color.green), h1.getCurrentTextColor());
        assertEquals("-0.85%", h24.getText().toString());
        assertEquals(d.getColor(R.color.red_light), h24.getCurrentTextColor());
        assertEquals("$ 26,100,000,000", text(d, R.id.volume));
        assertEquals("21,000,000", text(d, R.id.max_supply));
        assertEquals("19,700,000", text(d, R.id.total_supply));

        d.findViewById(R.id.website_Iv).performClick();
        Intent link = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://bitcoin.org", link.getDataString());
        RecyclerView explorers = d.findViewById(R.id.explorersRv);
        // The explorer list fills in after layout, so the test waits for both rows before reading
        // the first row's host name and tapping it.
        waitFor(() -> explorers.getChildCount() == 2);
        assertEquals("blockchair.com", ((TextView) explorers.getChildAt(0).findViewById(R.id.key_tv)).getText().toString());
        explorers.getChildAt(0).performClick();
        assertEquals("https://blockchair.com/bitcoin", shadowOf(d).getNextStartedActivity().getDataString());
    }

    @Test
    public void everyPeriodTabLoadsItsHistoryAndATappedPointShowsValueAndDate() throws Exception {
        CoinDetailsActivity d = openDetails();
        tab(d, R.id.oneDay);
        assertFirstPoint(d, "66444.3", 1717156800L);
        // Each longer period starts further back.
        long previous = Long.MAX_VALUE;
        for (int id : new int[]{R.id.oneWeek, R.id.oneMonth, R.id.threeMonth, R.id.sixMonth, R.id.oneYear, R.id.all}) {
            tab(d, id);
            long start = tapFirstPoint(d);
            assertTrue(start < previous);
            previous = start;
        }
        // The loop ends on the all tab, so this checks the earliest point of the full history.
        assertFirstPoint(d, "31686.7", 1623931200L);
    }

    @Test
    public void serverDownShowsTheSavedHistoryOnlyInOfflineMode() throws Exception {
        CoinDetailsActivity d = openDetails();
        tab(d, R.id.oneMonth);
        // The one-month history was loaded before offline mode was turned on, and the one-day
        // history after. With the server stopped, the test expects one-month to show no connection
        // and one-day to still draw from saved data.
        Global.setSharedPrefBoolean(d, "offline_mode", true);
        tab(d, R.id.oneDay);
        server.stop();
        try {
            d.findViewById(R.id.oneMonth).performClick();
            waitFor(() -> d.findViewById(R.id.no_connection).getVisibility() == View.VISIBLE);
            assertEquals(View.INVISIBLE, d.findViewById(R.id.graph).getVisibility());

            tab(d, R.id.oneDay);
            assertEquals(View.GONE, d.findViewById(R.id.no_connection).getVisibility());
            assertFirstPoint(d, "66444.3", 1717156800L);
        } finally {
            // The server is restarted on the same port in finally, so later tests in this process
            // can reach it.
            server = BackendStandIn.start(Integer.getInteger("standin.port"));
        }
    }

    @Test
    public void graphSettingsSwitchAxisLabelsAndMountainOrLine() {
        CoinDetailsActivity d = openDetails();
        LineChart chart = d.findViewById(R.id.graph);
        tab(d, R.id.oneWeek);
        Recorder before = new Recorder();
        chart.draw(before);
        // Mountain mode clips one fill under the line, and the y axis draws plain numeric labels
        // that match [\d.]+.
        assertEquals(1, before.fills);
        assertTrue(before.texts.stream().anyMatch(t -> t.matches("[\\d.]+")));
        try {
            d.findViewById(R.id.graph_setting).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Switch vertical = d.findViewById(R.id.vertical_switch);
            // The checked switch reflects the y axis being on.
            assertTrue(vertical.isChecked());
            // Turning off the y axis and then choosing the line graph each reload the chart behind
            // the progress bar, so each step is waited on before the next.
            vertical.performClick();
            waitFor(() -> d.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            d.findViewById(R.id.line_graph).performClick();
            waitFor(() -> d.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

            Recorder after = new Recorder();
            chart.draw(after);
            assertEquals(0, after.fills);
            // After the switch no purely numeric labels remain, while x-axis date labels
            // containing "/" are still drawn.
            assertFalse(after.texts.stream().anyMatch(t -> t.matches("[\\d.]+")));
            assertTrue(after.texts.stream().anyMatch(t -> t.contains("/")));
            // Each redraw keeps one divider between the explorer rows.
            assertEquals(1, ((RecyclerView) d.findViewById(R.id.explorersRv)).getItemDecorationCount());

            d.findViewById(R.id.graph_setting).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A second tap on graph_setting closes the panel, so its switch can no longer be
            // found.
            assertEquals(null, d.findViewById(R.id.vertical_switch));
        } finally {
            // enabledYAxis and filled are static, so they are reset here; otherwise later tests in
            // this process would start with a line graph and no y axis.
            CoinDetailsActivity.enabledYAxis = true;
            CoinDetailsActivity.filled = true;
        }
    }
}
