/*
 * Decides between release and start once a HEAD request on the current URL finishes. responseCode
 * stays 0 unless an http(s) request returns a code. It is forced to 403 when the request throws
 * for a URL that contains auth_key while the network type is not -1. Setting fileDownloaded at
 * that point keeps this fallback from firing again while the flag stays true.
 */
package app.player2;

import java.util.HashMap;

import app.apm.NetworkUtils2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tcking.poizon.com.dupoizonplayer.VodPlayer;

/**
 * ══════════════════════════════════════════════════════════════════════════════
 * HEAD 检查任务对象
 * ══════════════════════════════════════════════════════════════════════════════
 * <p>
 * 对当前视频地址发起 HEAD 请求，finally 中按结果码向播放器 Handler 发送后续消息。
 */
public final class HeadCheckTask implements Runnable {
    public final VodPlayer player;

    public HeadCheckTask(VodPlayer player1) {
        this.player = player1;
    }

    @Override
    public void run() {

        int responseCode = 0;
        try {
            VodPlayer player = this.player;
            player.logger.logWarning("headInfo start");
            if (!player.videoUrl.isEmpty() && (player.videoUrl.trim().toLowerCase().startsWith("http://") || player.videoUrl.trim().toLowerCase().startsWith("https://"))) {
                Request request = new Request.Builder()
                        .url(player.videoUrl)
                        .head()
                        .build();
                OkHttpClient okHttpClient = new OkHttpClient();
                // OkHttp returns non-2xx statuses as a Response rather than throwing, so a real
                // 403 arrives here directly. try-with-resources closes the response.
                try (Response response = okHttpClient.newCall(request).execute()) {
                    responseCode = response.code();
                }
            }
            player.logger.logWarning("headInfo code:" + responseCode + " url:" + player.videoUrl);
        } catch (Exception exception) {
            exception.printStackTrace();
            VodPlayer player = this.player;
            //check 403
            player.logger.logWarning("headInfo exception:" + exception);
            HashMap<String, Object> exceptionBody = new HashMap<>();
            exceptionBody.put("url", player.videoUrl);
            exceptionBody.put("hasThrow403", player.fileDownloaded ? "1" : "0");
            // A thrown request becomes 403 only in this case. For example, a timeout on a URL that
            // contains auth_key, with network type not -1, sets 403 and fileDownloaded. After
            // that, a later failure falls through to start while the flag stays true.
            if (!player.fileDownloaded && player.videoUrl.contains("auth_key")) {
                if (NetworkUtils2.getNetworkType(player.context) != -1) {
                    responseCode = 403;
                    player.fileDownloaded = true;
                }
            }
        } finally {
            this.player.logger.logWarning("headInfo finally code:" + responseCode + " url:" + this.player.videoUrl);
            // 消息 9 对应 release()，消息 4 对应 start()
            if (responseCode == 403) {
                // On 403 the reconnect count is set to its maximum and message 9 is sent at time
                // 0, which puts it at the front of the handler's queue. Every other code, such as
                // 0, 200 or 404, sends message 4 after 300ms.
                player.errorCode = 403;
                player.reconnectCount = player.maxReconnect;
                player.handler.sendEmptyMessageAtTime(9, 0);
            } else {
                player.handler.sendEmptyMessageDelayed(4, 300);
            }
        }
    }
}
