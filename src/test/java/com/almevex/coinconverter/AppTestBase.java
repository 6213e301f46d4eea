package com.almevex.coinconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BackendStandIn;

/** Starts the backend stand-in once on the port the app's URL settings point at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) server = BackendStandIn.start(Integer.getInteger("standin.port"));
    }

    /** A new process starts with the splash's static request flags cleared; tests share one process. */
    @Before
    public void freshSplashState() {
        SplashActivity.getManyCoinListFailOrSuccess = false;
        SplashActivity.getFiatListFailOrSuccess = false;
    }

    /** Runs the main looper until the condition holds (network replies come on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the activity starts one of the given type, then creates, starts and resumes it. */
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && intent[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Starts the app from its launcher activity as a user does and returns the converter it opens. */
    protected static CoinConverterActivity launchConverter() {
        return started(Robolectric.buildActivity(SplashActivity.class).setup().get(), CoinConverterActivity.class);
    }

    /**
     * Retrofit delivers enqueue callbacks on the main looper, as on a device, only when it finds a
     * VM named Dalvik as its Platform class loads; the JVM's own name is put back at once.
     */
    @BeforeClass
    public static void retrofitCallbacksOnMainLooper() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Opens the news tab from the converter's bottom navigation and waits for its list. */
    protected static NewsActivity openNews() {
        CoinConverterActivity converter = launchConverter();
        converter.findViewById(R.id.news_rl).performClick();
        NewsActivity news = started(converter, NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.news_rv);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0);
        return news;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The resource the image view's drawable was made from. */
    protected static int drawable(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
