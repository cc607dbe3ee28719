/*
 * Creates notification channels under fixed ids chosen by the device brand, each with high
 * importance, lights, a badge, vibration and the app's ring1 raw sound. initChannels reads the
 * lowercased brand and calls createChannel once per id for that brand. createChannel skips any id
 * that already exists, so repeated calls never change an existing channel's settings. Debug builds
 * first log the current channel list as JSON. Both steps run only on API 26 and above, and a
 * failure in either is logged instead of thrown.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.torveria.duapp.common.helper.NotificationChannelHelper;
import com.torveria.duapp.common.helper.json.GsonHelper;
import app.debug.EnvFlags;
import app.log2.AppLogger;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class NotificationChannels {
    /**
     * Creates channel id str with visible name str2 unless that id already exists; a null uri
     * leaves the channel without a custom sound.
     */
    @RequiresApi(api = 26)
    public static void createChannel(Context context, Uri uri, String str, String str2) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            // Returning early means this method never updates a channel that is already present,
            // even if its settings differ from those below.
            if (notificationManager.getNotificationChannel(str) != null) {
                return;
            }
            // The same channel setup as NotificationPushReceiver's system channel.
            NotificationChannel channel = new NotificationChannel(str, str2, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            // Pattern values are off and on times in milliseconds: wait 0, vibrate 1000, pause
            // 500, vibrate 1000.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            NotificationChannelHelper.enableVibration(channel);
            if (uri != null) {
                // 4 and 5 are the AudioAttributes constants CONTENT_TYPE_SONIFICATION and
                // USAGE_NOTIFICATION, so the sound plays as a notification tone.
                channel.setSound(uri, new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
            }
            notificationManager.createNotificationChannel(channel);
        } catch (Throwable th) {
            AppLogger.error(" initCommonChannel err", th);
        }
    }

    /**
     * Below API 26 this does nothing, since channels do not exist there.
     */
    public static void initChannels(@NotNull Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (EnvFlags.isDebug) {
                try {
                    Object list = ((NotificationManager) context.getSystemService("notification")).getNotificationChannels();
                    // A null list is replaced by an empty string so the JSON log line is still
                    // written.
                    if (list == null) {
                        list = "";
                    }
                    AppLogger.tag("DuNotificationChannels").log("initCustomSound notificationChannels:" + GsonHelper.toJson(list));
                } catch (Throwable th) {
                    AppLogger.error(" initCustomSound notificationChannels err", th);
                }
            }

            // Every channel created below uses this same sound.
            Uri uriParse = Uri.parse("android.resource://" + context.getPackageName() + "/raw/ring1");
            String lowerCase = Build.BRAND.toLowerCase(Locale.getDefault());
            AppLogger.tag("DuNotificationChannels").log("initCustomSound brand:" + lowerCase);
            // Brands not listed create no channel; vivo and iqoo both create VPushChannel_1, and
            // oppo, realme and oneplus share one channel id.
            switch (lowerCase) {
                case "vivo":
                    createChannel(context, uriParse, "vivo_push_channel", "推送通知");
                    createChannel(context, uriParse, "VPushChannel_1", "系统消息");
                    break;
                case "honor":
                    createChannel(context, uriParse, "com.hihonor.android.pushagent.normal24040v1", "普通通知");
                    break;
                case "huawei":
                    createChannel(context, uriParse, "CHANNEL_ID", "客服在线通知");
                    createChannel(context, uriParse, "com.huawei.android.pushagent7231", "普通通知");
                    break;
                case "oppo":
                case "realme":
                case "oneplus":
                    createChannel(context, uriParse, "push_oplus_category_service", "通讯与服务");
                    break;
                case "iqoo":
                    createChannel(context, uriParse, "VPushChannel_1", "系统消息");
                    break;
            }
        }
    }
}
