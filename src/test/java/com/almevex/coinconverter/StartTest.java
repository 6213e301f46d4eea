package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensConverterWithServerLists() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(CoinConverterActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("bitcoin", Global.COINS_LIST.get(0).getCoinId());
        assertTrue(Global.ALL_FIATS_LIST.size() > 1);

        CoinConverterActivity converter = Robolectric.buildActivity(CoinConverterActivity.class, next[0]).setup().get();
        RecyclerView coins = converter.findViewById(R.id.coin_rec_view);
        waitFor(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() > 0);
        System.out.println(((TextView) converter.findViewById(R.id.price_USD_BTC)).getText());
    }
}
