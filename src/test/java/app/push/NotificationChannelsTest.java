package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The push channels that the home screen sets up (PushNotificationHelper): per phone brand, with the app's ring. */
@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {

    @After
    public void forgetTheRouter() throws Exception {
        com.torveria.duapp.libs.seller_homes.ProgramStart.forgetTheRouter();
    }

    private static NotificationManager channelsFor(String brand) {
        ShadowBuild.setBrand(brand);
        Application app = RuntimeEnvironment.getApplication();
        NotificationChannels.initChannels(app);
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aVivoPhoneGetsItsTwoPushChannelsWithTheRingAndAnOtherBrandNone() {
        assertTrue(channelsFor("samsung").getNotificationChannels().isEmpty());

        NotificationManager manager = channelsFor("Vivo");
        NotificationChannel push = manager.getNotificationChannel("vivo_push_channel");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, push.getImportance());
        assertTrue(push.getSound().toString().endsWith("/raw/ring1"));
        assertTrue(push.shouldVibrate());
        assertEquals("系统消息", manager.getNotificationChannel("VPushChannel_1").getName().toString());
    }
}
