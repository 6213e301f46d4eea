/*
 * Launches the app from its splash screen and prints every visible non-empty text, first on the
 * splash and then on the converter. After the splash it waits until either a next activity has
 * been started or the retry button is visible. If retry came up, nothing was started, so it prints
 * the splash again and stops. Otherwise it moves to the converter, waits for at least one coin row
 * and prints that screen. The printing walks the view tree depth-first, skipping any view that is
 * not visible along with all of its children.
 */
package com.almevex.coinconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command: launches the app from its launcher activity and prints what it shows. */
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null
                || splash.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        if (shadowOf(splash).peekNextStartedActivity() == null) {
            print(splash);
            return;
        }
        Activity converter = started(splash, CoinConverterActivity.class);
        RecyclerView coins = converter.findViewById(R.id.coin_rec_view);
        waitFor(() -> coins.getChildCount() > 0);
        print(converter);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
