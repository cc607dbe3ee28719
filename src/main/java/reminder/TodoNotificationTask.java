/*
 * Builds and posts the fixed to-do notification from one fetch result, then keeps the fetch timer
 * in step with the server's interval. Up to four to-do items fill four slots of a custom layout; a
 * slot with no item gets the other visibility, and items past the fourth are not shown. Tapping
 * the notification opens HomeActivity, and every run posts under the same id. Last, the server
 * interval is compared with the one the timer was started with, and the timer is rebuilt when they
 * differ.
 */
package reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torveria.duapp.libs.seller_homes.common.model.FixedNotificationInfo;
import com.torveria.duapp.libs.seller_homes.common.model.ToDoItem;
import com.torveria.duapp.libs.seller_homes.home.HomeActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TodoNotificationTask implements Runnable {
    public final Context context;
    public final FixedNotificationInfo info;
    public final Long lastInterval;

    public TodoNotificationTask(Context context, FixedNotificationInfo info, Long lastInterval) {
        this.context = context;
        this.info = info;
        this.lastInterval = lastInterval;
    }

    @Override
    public final void run() {
        Disposable disposable;
        FixedNotificationInfo info = this.info;

        List<ToDoItem> todoItems = info.getTodoItems();
        if (todoItems == null) {
            // A missing list is treated as empty, so all four slots take the no-item branch.
            todoItems = CollectionsKt.emptyList();
        }
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), 2131493007);

        boolean isHuawei = StringsKt.equals(Build.MANUFACTURER, "huawei", true);
        // The logo's visibility depends on whether the device manufacturer string matches one
        // value, compared ignoring case.
        remoteViews.setViewVisibility(R.id.logo, (!isHuawei)?8:0);

        // getOrNull returns null past the end of the list, so a two-item list fills slots 1 and 2
        // and sends slots 3 and 4 to their else branches; a null element at an index is handled
        // the same way.
        if (CollectionsKt.getOrNull(todoItems, 0) != null) {
            remoteViews.setTextViewText(R.id.tvTitle1, CollectionsKt.getOrNull(todoItems, 0) == null?null:CollectionsKt.getOrNull(todoItems, 0).getTitle());
            remoteViews.setTextViewText(R.id.tvCount1, CollectionsKt.getOrNull(todoItems, 0) == null?null:CollectionsKt.getOrNull(todoItems, 0).getValue());
            remoteViews.setViewVisibility(R.id.toDo1, 0);
        } else {
            remoteViews.setViewVisibility(R.id.toDo1, 8);
        }

        if (CollectionsKt.getOrNull(todoItems, 1) != null) {
            remoteViews.setTextViewText(R.id.tvTitle2, CollectionsKt.getOrNull(todoItems, 1) == null?null:CollectionsKt.getOrNull(todoItems, 1).getTitle());
            remoteViews.setTextViewText(R.id.tvCount2, CollectionsKt.getOrNull(todoItems, 1) == null?null:CollectionsKt.getOrNull(todoItems, 1).getValue());
            remoteViews.setViewVisibility(R.id.toDo2, 0);
        } else {
            remoteViews.setViewVisibility(R.id.toDo2, 8);
        }

        if (CollectionsKt.getOrNull(todoItems, 2) != null) {
            remoteViews.setTextViewText(R.id.tvTitle3, CollectionsKt.getOrNull(todoItems, 2) == null?null:CollectionsKt.getOrNull(todoItems, 2).getTitle());
            remoteViews.setTextViewText(R.id.tvCount3, CollectionsKt.getOrNull(todoItems, 2) == null?null:CollectionsKt.getOrNull(todoItems, 2).getValue());
            remoteViews.setViewVisibility(R.id.toDo3, 0);
        } else {
            remoteViews.setViewVisibility(R.id.toDo3, 8);
        }

        if (CollectionsKt.getOrNull(todoItems, 3) != null) {
            remoteViews.setTextViewText(R.id.tvTitle4, CollectionsKt.getOrNull(todoItems, 3) == null?null:CollectionsKt.getOrNull(todoItems, 3).getTitle());
            remoteViews.setTextViewText(R.id.tvCount4, CollectionsKt.getOrNull(todoItems, 3) == null?null:CollectionsKt.getOrNull(todoItems, 3).getValue());
            remoteViews.setViewVisibility(R.id.toDo4, 0);
        } else {
            remoteViews.setViewVisibility(R.id.toDo4, 8);
        }
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService("notification");
        Intent intent = new Intent(this.context, HomeActivity.class);
        intent.setFlags(131072);
        // The pending-intent flags depend on the API level, with one flag set at 23 or above and
        // another below it.
        int flags = Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728;
        // The tracking helper is told about the intent before the PendingIntent is created and
        // again after, with the same arguments.
        PushAutoTrackHelper.hookIntentGetActivity(this.context, 0, intent, flags);
        PendingIntent intent2 = PendingIntent.getActivity(this.context, 0, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(intent2, this.context, 0, intent, flags);

        Notification notification = new NotificationCompat.Builder(this.context, "Notification").setAutoCancel(false).setChannelId("Notification").setCustomContentView(remoteViews).setContentIntent(intent2).setWhen(System.currentTimeMillis()).setSmallIcon(2131558515).setVisibility(-1).build();
        // If the notification service is unavailable, nothing is posted, but the interval check
        // below still runs.
        if (notificationManager != null) {
            // A second post under the same fixed id replaces the earlier to-do notification
            // instead of adding another.
            notificationManager.notify(3, notification);
            PushAutoTrackHelper.onNotify(notificationManager, 3, notification);
        }
        Long intervalTime = info.getIntervalTime();
        Long lastInterval = this.lastInterval;
        // A null last interval counts as different, so the timer is rebuilt. Example:
        // scheduleDefault starts with 600; if the server answers 300, the timer restarts with 300,
        // and later ticks carry 300, so matching replies leave it alone.
        boolean equal = lastInterval == null ? false: lastInterval.longValue() == intervalTime.longValue();;
        if(!equal){
            // The server changed the interval, so restart the timer with it
            disposable = TodoNotificationScheduler.pollTimer;
            if (disposable != null) {disposable.dispose();}
            // The new interval serves as both the first delay and the period, so the next fetch
            // waits one full interval.
            TodoNotificationScheduler.schedule(this.context, Long.valueOf(this.info.getIntervalTime()), Long.valueOf(this.info.getIntervalTime()));
        }
    }
}
