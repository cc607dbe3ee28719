/*
 * Runs as an Android service that pins a persistent foreground notification built from a title,
 * text and link passed in its start intent, and removes it on request. onStartCommand is the entry
 * point: an intent with KEY_CLOSE set to true drops the foreground notification, and any other
 * intent goes to showFixNotification and then sets up the default reminder schedule.
 * showFixNotification copies the three extras into an intent for HomeActivity, wrapped in a
 * PendingIntent, so tapping the notification hands them on to that activity. Exceptions from
 * either branch are logged and reported as tracking errors instead of crashing the service.
 */
package com.torveria.duapp.libs.seller_homes.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.melnetec.seller.R
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import app.log2.AppLogger as CancerAppLogHelper
import reminder.TodoNotificationScheduler

class FixedNotification : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * 唤起通知栏
     */
    fun showFixNotification(intent: Intent) {
        val title = intent.getStringExtra("KEY_TITLE")
        val contextText = intent.getStringExtra("KEY_CONTEXT_TEXT")
        val link = intent.getStringExtra("KEY_LINK")

        // Title and text are both required, and a null or empty value for either logs and returns
        // before anything is posted. The link may be null and is passed on as is.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(contextText)) {
            CancerAppLogHelper.tag("FixNotification").error("showRedPackage param error")
            return
        }

        // If the notification service can't be obtained, the method returns without logging.
        val notifiyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        // The notification is only built and posted on Android O and later, so on older versions
        // nothing happens after the checks above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with the same channel id keeps the existing channel, so repeated
            // starts all reuse "Notification".
            val channel = NotificationChannel("Notification", "application", NotificationManager.IMPORTANCE_HIGH)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notifiyManager.createNotificationChannel(channel)
            val intent = Intent(this, HomeActivity::class.java)
            // REORDER_TO_FRONT brings an existing HomeActivity forward rather than stacking a new
            // instance.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra("KEY_LINK", link)
            intent.putExtra("KEY_TITLE", title)
            intent.putExtra("KEY_CONTEXT_TEXT", contextText)
            val contentView = RemoteViews(packageName, R.layout.ring_notification)
            if (Build.MANUFACTURER.contains("huawei")){
                contentView.setViewVisibility(R.id.logo, View.VISIBLE)
            }else{
                contentView.setViewVisibility(R.id.logo, View.GONE)
            }
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes each new start overwrite the extras of
            // the same PendingIntent instead of creating another one.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)
            val builder = NotificationCompat.Builder(this, "Notification")
                    .setAutoCancel(false)
                    .setChannelId("Notification")
                    .setCustomContentView(contentView)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(2131558515)
            builder.setVisibility(NotificationCompat.VISIBILITY_SECRET)
            val mNotification = builder.build()

            // Posting with the fixed id 3 replaces any earlier notification from this service
            // rather than adding a second one.
            startForeground(3, mNotification)
            CancerAppLogHelper.tag("FixNotification").error("seller_start_fix_notification success")
            //打点： 打开红包通知栏展示
            BM.app().trackSuccess("seller_start_fix_notification", null)
        }
    }

    companion object {
        @JvmField
        var running = false;
    }

    override fun onDestroy() {
        super.onDestroy()
        CancerAppLogHelper.tag("FixNotification").error("onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            try {
                if (intent.getBooleanExtra("KEY_CLOSE", false)) {//关闭红包通知栏
                    //打点：红包统计被关闭时
                    BM.app().trackEvent("seller_stop_red_notification", null)
                    // This removes the notification and leaves foreground state, but the service
                    // itself keeps running.
                    stopForeground(true)
                } else {
                    showFixNotification(intent)
                    // Scheduling happens only after the notification step; if showFixNotification
                    // throws, the catch skips it.
                    TodoNotificationScheduler.scheduleDefault(this)
                }
            } catch (e: Exception) {
                CancerAppLogHelper.tag("FixNotification").log(Log.WARN, e, "")
                //打点：唤起红包通知栏时抛出的异常
                BM.app().trackError("seller_start_fix_notification_error", e)
            }
        }
        // The restart policy is left to the base Service implementation.
        return super.onStartCommand(intent, flags, startId)
    }

}
