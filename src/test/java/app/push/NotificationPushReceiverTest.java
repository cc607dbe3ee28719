package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.dupush.DuPushManager;
import com.torveria.duapp.libs.seller_homes.LoginActivity;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.libs.messaging.MessagingActivity;
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity;
import com.torveria.duapp.message.MessageOuterClass;
import com.torvivia.core.codec.ProxyPacket;
import com.torvivia.core.impl.RequestPacketQueue;
import com.torvivia.core.impl.receiver.MessageReceiver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * A push from the app's own channel (a message packet of the long connection on the im.push route), once the launch has set the push
 * up: it becomes a notification whose tap opens the push-open screen with the message, which reports the click and opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPushReceiverTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    /** Starts the program, lets the launch set the push up, sends the push and waits for the notification. */
    private static Notification push(JSONObject push) throws Exception {
        ProgramStart.home();
        // the launch sets the push up on a worker thread
        for (int i = 0; i < 150 && DuPushManager.INSTANCE.getPushCallback() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(DuPushManager.INSTANCE.getPushCallback());

        MessageOuterClass.Message.MessageBuilder message = MessageOuterClass.Message.newBuilder();
        message.route_ = "im.push";
        message.data_ = ByteString.copyFromUtf8(push.toString());
        // as the long connection hands on a received packet: a message packet with a protobuf body
        byte[] body = message.buildPartial().toByteArray();
        ProxyPacket packet = new ProxyPacket();
        packet.magic = 26989;
        packet.codecType = 2;
        packet.flags = -128;
        packet.seqId = 1;
        packet.bodyLength = body.length;
        packet.body = body;
        new MessageReceiver("im", new RequestPacketQueue()).receive(packet);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        for (int i = 0; i < 150 && posted.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** The next started screen; the login page that the home start opens for a guest may come late on a loaded machine. */
    private static Intent nextStartedPastTheLogin() throws Exception {
        Intent next = ProgramStart.nextStartedActivity();
        return LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? ProgramStart.nextStartedActivity() : next;
    }

    @Test
    public void aPushBecomesANotificationWhoseTapReportsTheClickAndOpensItsPage() throws Exception {
        Notification notification = push(new JSONObject().put("msgId", "m-42").put("contentType", "0").put("title", "New order")
                .put("content", "Order 42 is paid").put("extraMap", new JSONObject().put("od", "o-1")
                        .put("routerUrl", "https://m.shop.example/router/mini/open?miniId=seller-orders")));
        assertEquals("New order", shadowOf(notification).getContentTitle().toString());
        // the screens that the start itself opened (the guest's login) are not this push's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        StandInServer server = ProgramStart.standIn();

        notification.contentIntent.send();
        Intent tap = nextStartedPastTheLogin();
        assertEquals(MessagingActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(ProgramStart.open(tap).isFinishing());

        Intent page = nextStartedPastTheLogin();
        assertEquals(MiniOpenActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("seller-orders", page.getStringExtra("miniId"));
        List<String> clicks = new ArrayList<>();
        for (int i = 0; i < 150 && clicks.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (String request : server.log()) {
                if (request.contains("/push/clickClientPush/")) {
                    clicks.add(request);
                }
            }
        }
        assertEquals(1, clicks.size());
        assertTrue(clicks.get(0), clicks.get(0).contains("\"originId\":\"o-1\""));
    }

    @Test
    public void aPushWhoseLargeIconCannotBeLoadedStillBecomesANotification() throws Exception {
        // the stand-in answers the icon's address with a JSON echo, which is no image
        String icon = ProgramStart.standIn().baseUrl() + "/push/icon.png";
        Notification notification = push(new JSONObject().put("msgId", "m-43").put("contentType", "0").put("title", "Price alert")
                .put("content", "A bid was beaten").put("extraMap", new JSONObject().put("largeIcon", icon)));

        assertEquals("Price alert", shadowOf(notification).getContentTitle().toString());
    }

    @Test
    public void aPushWithoutATitleIsTitledWithTheAppsNameAndShowsTheAppsSmallIcon() throws Exception {
        Notification notification = push(new JSONObject().put("msgId", "m-44").put("contentType", "0")
                .put("content", "Order 44 is shipped"));

        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals("push_ic_notification_small", app.getResources().getResourceEntryName(notification.getSmallIcon().getResId()));
    }
}
