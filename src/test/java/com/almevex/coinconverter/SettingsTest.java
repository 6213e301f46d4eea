/*
 * Robolectric tests of the settings screen, opened from the converter's bottom navigation, and of
 * the screens and intents it leads to: mail, share, store and company links, a hidden version
 * toast, dark mode, offline mode, language choice and subscription. Several tests stop the local
 * backend or change process-wide state (night mode, default locale, network info, shared
 * preferences) and put it back in finally blocks, so the next test starts from a running server in
 * day mode. The helpers count shown texts, unwrap the intent inside a chooser, and read the
 * message of the latest alert dialog.
 */
package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.LanguagesActivity;
import com.almevex.coinconverter.activities.ManageSubscriptionActivity;
import com.almevex.coinconverter.activities.SettingsActivity;
import com.almevex.coinconverter.activities.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import standin.BackendStandIn;

public class SettingsTest extends AppTestBase {

    /**
     * Integer.getInteger gives null when the standin.port property is unset, and unboxing that
     * null makes the class fail to initialise.
     */
    private static final int PORT = Integer.getInteger("standin.port");

    /** Launcher -> converter -> the bottom navigation's settings tab. */
    private static SettingsActivity openSettings(CoinConverterActivity converter) {
        converter.findViewById(R.id.settings_rl).performClick();
        return started(converter, SettingsActivity.class);
    }

    /** How many shown text views under v read text. */
    private static int shown(View v, String text) {
        // A view that is not VISIBLE (INVISIBLE or GONE) stops the descent, so a text under a
        // hidden parent counts 0 even if the text view itself is VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return 0;
        // contentEquals compares characters, so a styled or Spannable title still matches; a
        // toolbar with one TextView reading "Settings" gives 1, and a second shown copy gives 2.
        int n = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    private static Intent chosen(SettingsActivity settings) {
        // Feedback and share go through a chooser whose EXTRA_INTENT is the real action intent;
        // each call pops one started activity, so calls must follow the clicks one for one.
        return shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The message of the Global.alertDialog shown last, or null. */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog, when it was dismissed, or when its layout has no
        // message_tv.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.message_tv) != null
                ? ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString() : null;
    }

    @Test
    public void settingsActionsOpenMailShareStoreCompanyAndVersionToast() {
        SettingsActivity settings = openSettings(launchConverter());
        // Exactly one shown title, so the toolbar does not show "Settings" twice.
        assertEquals(1, shown(settings.findViewById(R.id.toolbar), "Settings"));

        settings.findViewById(R.id.feedback).performClick();
        Intent mail = chosen(settings);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The expected device lines depend on the SDK level and Build values Robolectric sets for
        // the run.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 1.0.13\nAndroid version: 15\nDevice name: robolectric robolectric"));

        settings.findViewById(R.id.share).performClick();
        Intent share = chosen(settings);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Android: " + settings.getString(R.string.store_url)
                + "\niOS: " + settings.getString(R.string.store_url_ios)));

        settings.findViewById(R.id.rate).performClick();
        // Rate opens the store URL directly, with no chooser, so the data string is read from the
        // started intent itself.
        assertEquals(settings.getString(R.string.store_url), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.company_name).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());

        // The toast count is taken first: four clicks must show no new toast, and only the fifth
        // click shows "38".
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < 4; i++) settings.findViewById(R.id.version_name).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        settings.findViewById(R.id.version_name).performClick();
        assertEquals("38", ShadowToast.getTextOfLatestToast());

        // No activity can take the mail: the toast says so
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.findViewById(R.id.feedback).performClick();
        assertEquals(settings.getString(R.string.email_app_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void darkModeRestartsSettingsInTheNightThemeAndTheNextStartKeepsIt() {
        SettingsActivity settings = openSettings(launchConverter());
        try {
            ((Switch) settings.findViewById(R.id.dark_mode_switch)).setChecked(true);
            assertTrue(Global.getSharedPrefBoolean(settings, "night_mode"));
            SettingsActivity restarted = started(settings, SettingsActivity.class);
            // UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, so the other mode bits do
            // not affect the check.
            assertEquals(Configuration.UI_MODE_NIGHT_YES, restarted.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            assertTrue(((Switch) restarted.findViewById(R.id.dark_mode_switch)).isChecked());

            // A new process follows the system (day here); the splash takes the mode from the setting
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(Configuration.UI_MODE_NIGHT_YES, splash.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } finally {
            // The default night mode is process-wide in AppCompatDelegate, so it goes back to day
            // even when an assert fails, or later tests would start in night mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Test
    public void offlineModeSavesTheListsTheStartFallsBackOnAndOffClearsThem() throws Exception {
        SettingsActivity settings = openSettings(launchConverter());
        Switch offline = settings.findViewById(R.id.offline_mode_switch);
        // Turning offline mode on stores the lists in the database off the main thread; the test
        // waits for 7 fiat rows, then expects 7 coins as well.
        offline.setChecked(true);
        waitFor(() -> Global.globalViewModel.getFiatsFromDB().size() == 7);
        assertEquals(7, Global.coinViewModel.getAllCoinsFromDB().size());

        server.stop();
        try {
            // With the server down and both in-memory lists emptied, a new converter launch can
            // only refill them from the database.
            Global.COINS_LIST.clear();
            Global.ALL_FIATS_LIST.clear();
            launchConverter();
            assertEquals("bitcoin", Global.COINS_LIST.get(0).getCoinId());
            assertEquals(7, Global.ALL_FIATS_LIST.size());

            // Turning the mode off must empty both tables.
            offline.setChecked(false);
            assertTrue(Global.coinViewModel.getAllCoinsFromDB().isEmpty());
            assertTrue(Global.globalViewModel.getFiatsFromDB().isEmpty());
        } finally {
            // stop() also shuts the old thread pool down, so a fresh server is started on the same
            // port for the tests that follow.
            server = BackendStandIn.start(PORT);
        }
    }

    @Test
    public void offlineSwitchWithoutNetworkOrServerShowsTheAlertAndKeepsItsState() throws Exception {
        CoinConverterActivity converter = launchConverter();
        // The preference is set before settings opens, so the switch starts checked.
        Global.setSharedPrefBoolean(converter, "offline_mode", true);
        SettingsActivity settings = openSettings(converter);
        Switch offline = settings.findViewById(R.id.offline_mode_switch);
        assertTrue(offline.isChecked());

        ConnectivityManager connectivity = settings.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be put back; a null active network means no
        // connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Turning off with no network must show check_internet, flip the switch back on and leave
        // the preference true.
        offline.setChecked(false);
        assertEquals(settings.getString(R.string.check_internet), alert());
        assertTrue(offline.isChecked());
        assertTrue(Global.getSharedPrefBoolean(settings, "offline_mode"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Off again with the network back, so the next step can try turning it on.
        offline.setChecked(false);
        server.stop();
        try {
            // Turning on needs the server; with it stopped the request fails asynchronously, hence
            // the wait for the no_connection alert, and the switch and preference must end up off.
            offline.setChecked(true);
            waitFor(() -> settings.getString(R.string.no_connection).equals(alert()));
            assertFalse(offline.isChecked());
            assertFalse(Global.getSharedPrefBoolean(settings, "offline_mode"));
        } finally {
            server = BackendStandIn.start(PORT);
        }
    }

    @Test
    public void pickedLanguageIsSavedAndTheScreensTakeIt() {
        SettingsActivity settings = openSettings(launchConverter());
        settings.findViewById(R.id.language).performClick();
        LanguagesActivity languages = started(settings, LanguagesActivity.class);
        assertEquals(1, shown(languages.findViewById(R.id.toolbar), "Languages"));
        ListView list = languages.findViewById(R.id.language_list);
        // Three languages: row 0 (English) carries the check, row 1 (German) does not; each
        // getView call with a null convertView builds a new row.
        assertEquals(3, list.getAdapter().getCount());
        View english = list.getAdapter().getView(0, null, list);
        View german = list.getAdapter().getView(1, null, list);
        assertEquals("Deutsch", ((TextView) german.findViewById(R.id.lang)).getText().toString());
        assertEquals("German", ((TextView) german.findViewById(R.id.lang_eng)).getText().toString());
        assertEquals(View.VISIBLE, english.findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, german.findViewById(R.id.check).getVisibility());

        // The pick may change the JVM default locale, which outlives this test, so it is restored
        // in finally.
        Locale before = Locale.getDefault();
        try {
            // Picking German must save "de" and restart SettingsActivity with a German locale
            // first in its configuration.
            german.performClick();
            assertEquals("de", Global.getSharedPrefString(languages, "language"));
            SettingsActivity restarted = started(languages, SettingsActivity.class);
            assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
            restarted.findViewById(R.id.language).performClick();
            ListView again = started(restarted, LanguagesActivity.class).findViewById(R.id.language_list);
            // On the reopened list the check has moved to row 1.
            assertEquals(View.VISIBLE, again.getAdapter().getView(1, null, again).findViewById(R.id.check).getVisibility());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void manageSubscriptionShowsPricesAndStoredStateAndStaysUnpaid() throws Exception {
        // Both servers bind the same port, so the running one is stopped before the subclass
        // starts; its subscription answer carries state 6 instead of the default 0.
        server.stop();
        server = new BackendStandIn(PORT) {
            @Override
            protected JsonObject subscription(String uid) {
                JsonObject o = super.subscription(uid);
                o.addProperty("subscriptionState", 6);
                return o;
            }
        };
        try {
            SettingsActivity settings = openSettings(launchConverter());
            // The stored prices are what the buttons show, after "Monthly " and "Yearly ".
            Global.setSharedPrefString(settings, "price", "$1.99");
            Global.setSharedPrefString(settings, "price_yearly", "$19.99");
            settings.findViewById(R.id.subscription).performClick();
            ManageSubscriptionActivity manage = started(settings, ManageSubscriptionActivity.class);

            assertEquals(1, shown(manage.getWindow().getDecorView(), manage.getString(R.string.manage_subs)));
            assertEquals("Monthly $1.99", ((TextView) manage.findViewById(R.id.monthly_btn)).getText().toString());
            assertEquals("Yearly $19.99", ((TextView) manage.findViewById(R.id.yearly_btn)).getText().toString());
            // The status text for this subscription state reads hold_on.
            assertEquals(manage.getString(R.string.hold_on), ((TextView) manage.findViewById(R.id.text)).getText().toString());

            manage.findViewById(R.id.monthly_btn).performClick();
            manage.findViewById(R.id.yearly_btn).performClick();
            waitFor(() -> true);
            // Neither purchase button may mark the app as purchased.
            assertFalse(Global.getSharedPrefBoolean(manage, "coinconverter_purchase"));
        } finally {
            // The subclassed server is replaced by a plain one so the later tests get the default
            // subscription.
            server.stop();
            server = BackendStandIn.start(PORT);
        }
    }

    @Test
    public void subscribeDialogFromTheConverterAdStartsPurchaseAndRestoreAndCloses() {
        CoinConverterActivity converter = launchConverter();
        // Set before the dialog opens, since its monthly button must show this price.
        Global.setSharedPrefString(converter, "price", "$1.99");
        // The test waits until the advert's close button is shown, then clicks it.
        waitFor(() -> converter.findViewById(R.id.close_ad).isShown());
        converter.findViewById(R.id.close_ad).performClick();
        // Closing the advert opens the subscribe dialog, so it is the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Monthly $1.99", ((TextView) dialog.findViewById(R.id.monthly_btn)).getText().toString());

        dialog.findViewById(R.id.monthly_btn).performClick();
        dialog.findViewById(R.id.yearly_btn).performClick();
        dialog.findViewById(R.id.restore_btn).performClick();
        waitFor(() -> true);
        // After purchase, yearly and restore clicks the dialog stays open and nothing is marked
        // purchased; only the close button dismisses it.
        assertTrue(dialog.isShowing());
        assertFalse(Global.getSharedPrefBoolean(converter, "coinconverter_purchase"));
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }
}
