/*
 * Robolectric tests of the app's background services: the InternetService that the splash starts
 * while offline, and the Firebase messaging service. The first test starts the splash with no
 * network and the local backend stopped, runs the service the splash asked for, then restarts the
 * backend and fires every registered network callback. It expects adverts in the list all three
 * activities share, a billing bind, and the service stopping itself. The other two tests check
 * that the service holds a single network callback across repeated starts, and that a push message
 * and a new token are handled. The tests share static app lists and the base class's server field,
 * which they stop and replace.
 */
package com.almevex.coinconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.almevex.coinconverter.LiveData.InternetService;
import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.activities.NewsActivity;
import com.almevex.coinconverter.activities.SelectedNewsActivity;
import com.almevex.coinconverter.activities.SplashActivity;
import com.almevex.coinconverter.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import standin.BackendStandIn;

public class ServicesTest extends AppTestBase {

    /**
     * Action of the billing bind intent: the first test registers a resolver for it and later
     * expects a started service with this action.
     */
    private static final String BILLING_BIND = "com.android.vending.billing.InAppBillingService.BIND";

    /**
     * A Wi-Fi NetworkInfo whose detailed state, state and connected flag all follow the argument,
     * so the app sees a network that is either fully connected or fully disconnected.
     */
    private static NetworkInfo network(boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void offlineStartLoadsAdvertsAndStartsBillingWhenNetworkComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device's Play Store billing service, so that a billing start shows as a bind to it.
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "BillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(BILLING_BIND).setPackage("com.android.vending"), store);
        Constants.PRODUCT_DETAILS_LIST.clear();
        // The chained assignment gives all three fields one shared empty list, so the wait below
        // ends only once the service has put adverts into SelectedNewsActivity's list.
        CoinConverterActivity.advertsList = NewsActivity.advertsList = SelectedNewsActivity.advertsList = new ArrayList<>();
        // No connected network and no server, so the splash must take its offline path, which the
        // next asserts show starts InternetService.
        shadowOf(cm).setActiveNetworkInfo(network(false));
        server.stop();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedService();
        assertEquals(InternetService.class.getName(), started.getComponent().getClassName());
        // Nothing else was started, so no billing bind happens while offline.
        assertNull(shadowOf(app).getNextStartedService());
        // Robolectric does not run a started service by itself, so it is created from the recorded
        // intent and given one start command (flags 0, start id 1).
        ServiceController<InternetService> service = Robolectric.buildService(InternetService.class, started).create().startCommand(0, 1);

        // The backend comes back before the network does, so the reload that the callback triggers
        // finds a server on the same port.
        server = BackendStandIn.start(Integer.getInteger("standin.port"));
        shadowOf(cm).setActiveNetworkInfo(network(true));
        // Robolectric never fires network callbacks itself; calling onAvailable on each registered
        // callback stands for the network returning.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks())
            callback.onAvailable(ShadowNetwork.newInstance(1));
        waitFor(() -> !SelectedNewsActivity.advertsList.isEmpty());
        assertEquals("zone-conv-1", CoinConverterActivity.advertsList.get(0).getZone_id());
        assertSame(CoinConverterActivity.advertsList, NewsActivity.advertsList);
        assertSame(CoinConverterActivity.advertsList, SelectedNewsActivity.advertsList);
        // Once the adverts are in, the next recorded start is the billing bind, and the service
        // has called stopSelf.
        assertEquals(BILLING_BIND, shadowOf(app).getNextStartedService().getAction());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void restartedInternetServiceKeepsOneNetworkCallbackAndReleasesItOnDestroy() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A second onStartCommand on the same instance must not register a second callback, and
        // destroy must unregister the one that remains.
        ServiceController<InternetService> service = Robolectric.buildService(InternetService.class).create()
                .startCommand(0, 1).startCommand(0, 2);
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        service.destroy();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void pushMessagePostsNotificationOpeningConverterAndNewTokenIsSaved() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A data-only message: its title and content keys become the notification's title and
        // text.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "BTC up").addData("content", "Bitcoin rose 5%").build());
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is the one posted on the channel, the one Android 8+ shows.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals(MyFirebaseMessagingService.NOTIFICATION_CHANNEL_ID, n.getChannelId());
        assertEquals("BTC up", shadowOf(n).getContentTitle());
        assertEquals("Bitcoin rose 5%", shadowOf(n).getContentText());
        // Auto-cancel must be set, so tapping the notification also removes it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Sending the content PendingIntent makes Robolectric record the activity start it wraps,
        // which is then read from the application.
        n.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoinConverterActivity.class.getName(), opened.getComponent().getClassName());

        // The push service calls onNewToken off the main thread; without Play services there is no
        // advertising id.
        Thread pushThread = new Thread(() -> service.onNewToken("token-1"));
        pushThread.start();
        pushThread.join();
        // The token is saved under deviceToken, and uId is still written, as an empty string.
        assertEquals("token-1", Global.getSharedPrefString(service, "deviceToken"));
        assertEquals("", Global.getSharedPrefString(service, "uId"));
    }
}
