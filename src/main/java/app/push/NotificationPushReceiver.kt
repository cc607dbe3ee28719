/*
 * Turns incoming push messages into app actions. onMessage branches on the message's content type.
 * Type "1" uploads statistics and the log-upload settings, while "10", "20" and "101" are ignored.
 * Most other types build a system notification that opens the route at "/home/WelcomePage",
 * carrying the message id, extras and content as a JSON string in the intent's data. The
 * notification is posted at once, or handed to image-load consumers when the extras name a large
 * icon. onNotifyMessageOpened reports the click with the extras' "od" value and forwards the open
 * event to the seller home service. registerToken passes a request object to the messaging facade
 * when a context exists.
 */
package app.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.log2.AppLogger
import app.message.CustomMessage
import app.message.NotificationMessage
import app.router.RouterHelper
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper
import com.torveria.duapp.common.helper.HelperConstants
import com.torveria.duapp.common.helper.NotificationBitmapConsumer
import com.torveria.duapp.common.helper.NotificationChannelHelper
import com.torveria.duapp.common.helper.NotificationConsumer
import com.torveria.duapp.common.helper.dulogger.DuLogUploadManager
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.jpush.service.MessagingFacade
import org.json.JSONException
import org.json.JSONObject
import maps.MapBuilder2 as MapFactory
import java.util.Date

class NotificationPushReceiver {
    @Throws(JSONException::class)
    fun onMessage(context: Context?, message: CustomMessage?) {
        AppLogger.info("NotificationPushReceiver onMessage message = $message")
        val type = message!!.contentType
        val extras = message.extra

        if ("-1" == type) {
            if (extras != null) {
                val jsonObject = JSONObject(extras)
                try {
                    if (jsonObject.has("isNewLive") && jsonObject.has("newLiveEndTime")) {
                        val newLiveIsOpen = jsonObject.getInt("isNewLive")
                        val newLiveEndTime = jsonObject.getLong("newLiveEndTime")
                        val currentTime = Date().time
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else if ("1" == type) {
            // For type "1" the raw extras string, or "" when null, is uploaded under event
            // "push_received", and the same extras go to the logger and the download monitor with
            // the argument 1.
            val map = MapFactory.create("event", "push_received")
            map.put("extra", extras ?: "")
            DuLogUploadManager.uploadDataStatisticsOther(map)
            AppLogger.handleUploadConfig(1, extras)
            ServiceLocator.getAccountService().userId
            DownloadMonitorHelper.scheduleUploadTasks(1, extras)
        } else if ("10" == type
            || "20" == type
            || "101" == type
        ) {
            // these types produce no notification
        } else {
            val isHotTag = "102" == type
            val msg = message.content
            if (isHotTag) {
                if (context != null) {
                    if ("messageHotTag" == JSONObject(msg ?: "").getString("tag")) {
                    }
                }
            } else {
                val jsonObject = JSONObject()
                val messageId = message.messageId
                jsonObject.put("msg_id", messageId)
                jsonObject.put("n_extras", extras)
                jsonObject.put("n_content", msg)
                val cardService =
                    ARouter.getInstance().build("/home/WelcomePage")
                // Any exception while completing the route ends the method with no notification,
                // because the destination class read next comes from this completed postcard.
                try {
                    RouterHelper.completeRoute(cardService)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val destination = cardService.destination
                val intent = Intent(context, destination)

                // Flags set on the route are used as they are; otherwise a non-Activity context
                // needs FLAG_ACTIVITY_NEW_TASK to start an activity. NEW_TASK is added
                // unconditionally later, so the final intent carries it in every case.
                if (cardService.flags != -1) {
                    intent.flags = cardService.flags
                } else if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // The message fields reach the opened screen as the intent's data string, for
                // example {"msg_id":"42","n_extras":"{...}","n_content":"hi"}.
                intent.data = Uri.parse(jsonObject.toString())

                val mSelectIndex: Int = HelperConstants.DEFAULT_INDEX
                val manager =
                    context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Removes any notification posted earlier under id 1; the new one is posted under
                // an id taken from the message id.
                manager.cancel(1)
                var largeIcon: String? = ""
                // largeIcon stays empty when extras are missing, are not JSON, or lack "largeIcon"
                // (optString then returns ""), and that empty value selects the immediate posting
                // path below.
                if (!extras.isNullOrEmpty()) {
                    try {
                        val extrasJson = JSONObject(extras)
                        largeIcon = extrasJson.optString("largeIcon")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                // The hashCode of messageId is the notification id, so a repeated message id
                // replaces its earlier notification instead of adding one. A null id maps to 0.
                val id: Int = messageId?.hashCode() ?: 0
                var title: String? = message.title
                if (TextUtils.isEmpty(title)) {
                    title = context.getString(2131755120)
                }
                val notificationManager: NotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from Android O. Creating the same channel id again on every
                // message is allowed, and the platform keeps any settings the user already changed
                // on it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "sys_notification_channel", "系统通知", NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.enableLights(true)
                    channel.setShowBadge(true)
                    channel.setVibrationPattern(longArrayOf(100L, 200, 300, 400, 500, 400, 300, 200, 400))
                    NotificationChannelHelper.enableVibration(channel)
                    notificationManager.createNotificationChannel(channel)
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Every notification uses request code 1 and the same target, so
                // FLAG_CANCEL_CURRENT cancels the PendingIntent made for an earlier notification
                // and creates one with this message's data. FLAG_IMMUTABLE is added from M, where
                // it exists.
                val mFlags =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT

                // The tracking helper gets the same context, request code, intent and flags before
                // and after PendingIntent.getActivity, and also gets the created PendingIntent in
                // the second call.
                PushAutoTrackHelper.hookIntentGetActivity(context, 1, intent, mFlags)
                val contentIntent =
                    PendingIntent.getActivity(context, 1, intent, mFlags)
                PushAutoTrackHelper.hookPendingIntentGetActivity(
                    contentIntent,
                    context,
                    1,
                    intent,
                    mFlags
                )
                val builder: NotificationCompat.Builder =
                    NotificationCompat.Builder(context, "sys_notification_channel")
                        .setContentTitle(title)
                        .setCategory(message.category)
                        .setContentIntent(contentIntent)
                        .setContentText(msg)
                // Before O there are no channels, so sound, vibration and priority are set on each
                // notification; from O the channel's importance governs. On N to N_MR1 both
                // priority calls apply.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE).setPriority(Notification.PRIORITY_HIGH)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                }
                builder.setSmallIcon(2131231652)
                // With no icon URL the notification is built, posted and reported via onNotify
                // here. Otherwise this method posts nothing: it requests the image at 200 by 200
                // and gives the builder, manager and id to the success and failure consumers.
                if (TextUtils.isEmpty(largeIcon)) {
                    val notification: Notification = builder.build()
                    notificationManager.notify(id, notification)
                    PushAutoTrackHelper.onNotify(notificationManager, id, notification)
                } else {
                    val options = DuImage.createOptions(largeIcon.orEmpty())
                    options.size =
                        ImageSize(
                            200,
                            200
                        )
                    options.bitmapConsumer = NotificationBitmapConsumer(builder, notificationManager, id)
                    options.failureConsumer = NotificationConsumer(
                        builder,
                        notificationManager,
                        id
                    )
                    options.load()
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        val extras: String? = message?.notificationExtras
        val msgId = message?.msgId
        // 无论如何上报消息打开
        var from: String? = ""
        if (extras != null) {
            from = JSONObject(extras).optString("od")
        }
        MessagingFacade.uploadClick(context, from ?: "", null)

        AppLogger.tag("MessagingActivity").d("onNotifyMessageOpened message=$message", null)
        ServiceLocator.getSellerHomeService().onNotificationOpened(context, msgId, extras)
    }

    fun registerToken(context: Context?) {
        if (context != null) {
            MessagingFacade.setToken(context, NetStringRequest(context).withoutToast())
        }
    }
}
