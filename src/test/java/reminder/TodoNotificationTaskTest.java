package reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.libs.seller_homes.common.service.FixedNotification;
import com.torveria.duapp.libs.seller_homes.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The to-do notification: once the fixed notification service runs, the seller's to-do counts are fetched and shown in
 * the notification's rows, which lead home.
 */
@RunWith(RobolectricTestRunner.class)
public class TodoNotificationTaskTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theFetchedToDoCountsAreShownInTheNotification() throws Exception {
        ProgramStart.agreeToPrivacy();
        ProgramStart.standIn().answerWith("/api/v1/app/biz/todo/getNotificationTodoRender", 200, "ok",
                "{\"todoItems\":[{\"title\":\"To ship\",\"value\":\"3\",\"key\":\"ship\"}],\"intervalTime\":600}");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FixedNotification.class, new Intent(app, FixedNotification.class)
                .putExtra("KEY_TITLE", "Seller").putExtra("KEY_CONTEXT_TEXT", "connected").putExtra("KEY_LINK", "routerUrl"))
                .create().startCommand(0, 1);

        // the counts come from a worker thread; the notification follows two seconds after them
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        for (int i = 0; i < 150 && notification == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Notification posted = shadowOf(manager).getNotification(3);
            if (posted != null && posted.contentView != null && posted.contentView.getLayoutId() == 2131493007) {
                notification = posted;
            }
            Thread.sleep(50);
        }
        assertNotNull(notification);
        View rows = notification.contentView.apply(app, null);
        assertEquals("To ship", ((TextView) rows.findViewById(R.id.tvTitle1)).getText().toString());
        assertEquals("3", ((TextView) rows.findViewById(R.id.tvCount1)).getText().toString());
        assertEquals(View.VISIBLE, rows.findViewById(R.id.toDo1).getVisibility());
        assertEquals(View.GONE, rows.findViewById(R.id.toDo2).getVisibility());
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
