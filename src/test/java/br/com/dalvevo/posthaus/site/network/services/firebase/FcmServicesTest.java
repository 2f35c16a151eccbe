/*
 * Drives the Firebase messaging services under Robolectric the way a push starts them, with the
 * message or the token carried as extras of the start intent. Each test then inspects the shadow
 * notification manager, the activity a notification opens, or the saved preferences. setUp brings
 * up the shop server through ShopTest and keeps the application and its notification shadow in
 * fields every test shares. receive starts FcmReceiverListenerService and idles until the service
 * stops itself, so the assertions after it see finished work. A test that turns notifications off
 * turns them back on in a finally block, so later tests start with them enabled.
 */
package br.com.dalvevo.posthaus.site.network.services.firebase;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.fragments.store.FeaturedFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.DeepLinkHelperTest;
import br.com.dalvevo.posthaus.site.utils.Helpers.SharedPreferencesHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Firebase services as FCM starts them (the stand-in reads the message or the token from the
 * start intent), against the shop server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmServicesTest {

    private Application mApp;
    private ShadowNotificationManager mNotifications;

    @Before
    public void setUp() {
        // Called before anything else so the services and the activity below have the shop server
        // to reach; its value also serves as the base of the banner URL in a later test.
        ShopTest.server();
        mApp = RuntimeEnvironment.getApplication();
        mNotifications = shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void tappedNotificationOpensTheLinkOfTheMessage() {
        // The id arrives as the text "7" and the notification is then looked up under 7, so the
        // service must turn this extra into the notification id.
        receive(new Intent()
                .putExtra("gcm.notification.body", "Chegou a coleção de verão")
                .putExtra("link", "https://www.posthaus.example/novidades")
                .putExtra("notificationId", "7"));
        Notification notification = mNotifications.getNotification(7);
        assertEquals("Chegou a coleção de verão", shadowOf(notification).getContentText().toString());

        // The intent saved in the notification's content intent starts a fresh MainActivity, which
        // must route the message's link to the featured screen showing "Coleção de verão".
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        DeepLinkHelperTest.awaitScreen(main, FeaturedFragment.class, "Coleção de verão");
    }

    @Test
    public void messageShowsNothingWhenTurnedOffAndItsBannerOtherwise() {
        UserHelper users = UserHelper.getInstance(mApp);
        // Turned off for the first message only; the finally block turns it on again even if an
        // assertion fails, because UserHelper is shared state.
        users.disableNotifications();
        try {
            receive(new Intent().putExtra("body", "Oferta relâmpago"));
            // receive has already waited for the service to stop itself, so a count of zero means
            // nothing was posted, not that nothing was posted yet.
            assertEquals(0, mNotifications.size());
        } finally {
            users.enableNotifications();
        }
        // the text may come in the data; a banner is loaded for the big picture
        receive(new Intent().putExtra("body", "Oferta relâmpago")
                .putExtra("banner", ShopTest.server() + "/img/512/banner-c62828.png"));
        // This message carries no notificationId, so its notification is looked up under id 0.
        Notification notification = mNotifications.getNotification(0);
        assertEquals("Oferta relâmpago", shadowOf(notification).getContentText().toString());
        // A big picture is only present if the banner image was fetched from the shop server.
        assertNotNull(shadowOf(notification).getBigPicture());
    }

    @Test
    public void newTokenIsSentAndKept() {
        // The token arrives as the "token" extra of the start intent, just as messages do in
        // receive.
        Robolectric.buildService(FcmTokenListenerService.class,
                new Intent().putExtra("token", "token-fcm-de-teste")).create().startCommand(0, 1);
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(mApp);
        // Polls instead of reading once, because the token may be saved after startCommand
        // returns.
        assertTrue(ShopTest.idleUntil(() -> "token-fcm-de-teste".equals(
                preferences.loadObj(FcmTokenListenerService.TOKEN_PREFERENCES, String.class))));
    }

    /** Hands the message to the service and waits until the service has done with it. */
    private void receive(Intent message) {
        // create then startCommand runs the service as the system would start it for one delivery.
        ServiceController<FcmReceiverListenerService> service =
                Robolectric.buildService(FcmReceiverListenerService.class, message).create().startCommand(0, 1);
        // Fails the test if the service never stops itself within ShopTest.idleUntil's wait.
        assertTrue(ShopTest.idleUntil(() -> shadowOf(service.get()).isStoppedBySelf()));
    }
}
