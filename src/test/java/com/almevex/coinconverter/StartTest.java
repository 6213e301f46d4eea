/*
 * Robolectric tests of the launch path from splash to converter against the local backend: a
 * normal start fills the coin and fiat lists and the BTC price text, a stopped backend leaves the
 * splash showing an error whose retry works once the server is back, and a failing device-info
 * request still reaches the converter.
 */
package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.BackendStandIn;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensConverterWithServerLists() {
        CoinConverterActivity converter = launchConverter();
        assertEquals("bitcoin", Global.COINS_LIST.get(0).getCoinId());
        assertTrue(Global.ALL_FIATS_LIST.size() > 1);
        RecyclerView coins = converter.findViewById(R.id.coin_rec_view);
        waitFor(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() > 0);
        // The price text has a space after the dollar sign and comma grouping.
        assertEquals("$ 67,500", ((TextView) converter.findViewById(R.id.price_USD_BTC)).getText().toString());
    }

    @Test
    public void serverDownShowsErrorAndRetryRunsTheRequestsAgain() throws Exception {
        server.stop();
        ActivityController<SplashActivity> controller;
        try {
            controller = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity splash = controller.get();
            // Retry becomes visible only after the failed requests, so the test waits for it.
            waitFor(() -> splash.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
            assertEquals(splash.getString(R.string.no_connection),
                    ((TextView) splash.findViewById(R.id.error_msg)).getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());  // no new splash over the error
        } finally {
            // Restarted in finally so that later tests have a server even if an assert above
            // fails.
            server = BackendStandIn.start(Integer.getInteger("standin.port"));
        }
        // Retry must run the requests again and open the converter with coins.
        controller.get().findViewById(R.id.retry).performClick();
        started(controller.get(), CoinConverterActivity.class);
        assertFalse(Global.COINS_LIST.isEmpty());
    }

    @Test
    public void rejectedDeviceInfoStillOpensTheConverter() {
        // The server answers any path containing "/info" with status 500 and no body.
        server.failPath = "/info";
        server.failStatus = 500;
        try {
            launchConverter();
            assertFalse(Global.COINS_LIST.isEmpty());
        } finally {
            // Cleared so that later requests get normal answers.
            server.failPath = null;
        }
    }
}
