/*
 * Bridges push delivery and push registration. subscribeMessages attaches one observer to the
 * shared push observable, turns each incoming JSON string into a CustomMessage whose route comes
 * from PrefetchDataHelper, and hands it to the callback held by DuPushManager. registerWithRetry
 * runs a blocking registration against one platform. It retries with exponential backoff, and the
 * interval, retry count and retry share come from remote config plus a random factor stored per
 * device in MMKV.
 */
package com.torveria.duapp.libs.dupush;

import android.content.Context;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.dupush.platform.huawei.HWPushImpl;
import com.torveria.duapp.libs.dupush.utils.PrefetchDataHelper;
import com.torvivia.sdk.client.ObservableFactory;
import com.torvivia.sdk.client.observable.PushObservable;

import java.util.List;

import app.log2.AppLogger;
import app.message.CustomMessage;
import app.message.PushPlatform;
import app.message.PushRegisterResult;
import app.push.NotificationPushReceiver;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public final class DuPushImpl {

    @NotNull
    public HWPushImpl hwPushImpl;
    @Nullable
    public PushPlatform platformPushImpl;
    public volatile boolean subscribed = false;
    public static volatile boolean enabled = true;
    @NotNull
    public List<? extends PushPlatform> platformPushImpls;

    /**
     * Subscribes once to pushes from the torvivia channel. subscribed is set only after subscribe
     * returns, so a call that throws leaves it false and the next call tries again.
     */
    public final void subscribeMessages(@NotNull Context context) {
        if (subscribed) {
            return;
        }
        try {
            PushObservable observable = ObservableFactory.Companion.getObservable(PushObservable.class);
            observable.observePush().subscribe(
                new Observer<Object>() {
                    @Override
                    public final void onError(@NotNull Throwable throwable) {
                        AppLogger.tag("DuPushImpl").d(throwable.getMessage());
                    }

                    /**
                     * 处理tinode消息推送
                     * @param data 后台发送的数据
                     */
                    @Override
                    public final void onNext(Object data) {
                        // Payloads arrive as JSON strings; any field missing from the JSON becomes
                        // an empty string through optString.
                        String message = (String) data;
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            // With no extraMap the route is an empty string; JSON or encoding
                            // errors while building it fall into the catch below, and the message
                            // is dropped.
                            String routerUrl = PrefetchDataHelper.buildRouterUrl(context, jsonObject.optJSONObject("extraMap"));
                            String msgId = jsonObject.optString("msgId");
                            String content = jsonObject.optString("content");
                            String contentType = jsonObject.optString("contentType");
                            String title = jsonObject.optString("title");
                            String category = jsonObject.optString("category");
                            //默认为空字符串
                            String channelId = jsonObject.optString("channelId");

                            CustomMessage customMessage = new CustomMessage(msgId, routerUrl, content, contentType, title, null, null, (byte) 0, channelId, category);
                            NotificationPushReceiver pushCallback = DuPushManager.INSTANCE.getPushCallback();
                            // If no callback is registered, the parsed message is discarded.
                            if (pushCallback != null) {
                                pushCallback.onMessage(context, customMessage);
                            }
                        } catch (Exception e) {
                            AppLogger.tag("DuPushImpl").d(e.getMessage());
                        }
                    }

                    @Override
                    public final void onComplete() {
                    }

                    @Override
                    public final void onSubscribe(@NotNull Disposable d) {
                    }
                }
            );
            subscribed = true;
        } catch (Exception e) {
            AppLogger.tag("DuPushImpl").d(e.toString());
        }
    }

    @NotNull
    public static PushRegisterResult registerWithRetry(@Nullable PushPlatform platformPushImpl, @NotNull Context context) throws InterruptedException {
        if (platformPushImpl == null) {
           return new PushRegisterResult(-1, "", "platformPushImpl为空");
        }
        //mutable 注册结果
        PushRegisterResult result = platformPushImpl.register(context, 8000);

        AppLogger.error("AA-DuPushImpl register: index :0 ,result:" + result);
        //推送注册成功
        if (result.getCode() == 0) {
            return result;
        }
        // The loop has no bound of its own; it ends on a successful register or once index reaches
        // the retry count read in that round.
        for (int index = 1; ; index++) {
            //注册失败,按指数退避重试,间隔基数默认2秒
            int interval = RemoteConfigHelper.getInt(2, "pushToken", "regRetryInterval");
            // The wait is 2^index × interval seconds, so with the default interval of 2 the waits
            // are 4 s, 8 s and 16 s for index 1 to 3.
            long sleepTime = MathKt.roundToLong(Math.pow(2.0, index) * interval * 1000);
            Thread.sleep(sleepTime);

            AppLogger.error("AA-DuPushImpl register: index :" + index);


            //获取本地缓存的随机因子
            double localValue;
            // The random factor is drawn once and saved, so a device stays on the same side of the
            // retry share on every run.
            if (MmkvUtils.getMMKV(null).contains("pushTokenRegLocalRange")) {
                localValue = ((Number) MmkvUtils.get(0.0, "pushTokenRegLocalRange", null)).doubleValue();
            } else {
                localValue = Math.random();
                MmkvUtils.put(localValue, "pushTokenRegLocalRange", null);
            }

            //重试开关range,默认为1
            double range = RemoteConfigHelper.getDouble(1.0, "pushToken", "regRange");
            //获取配置的最新重试次数,默认为3次
            int regRetryTimes = RemoteConfigHelper.getInt(3, "pushToken", "regRetryTimes");
            // With the default range of 1.0 every device retries, because Math.random stays below
            // 1; a range of 0.3 lets only devices whose stored factor is at most 0.3 retry.
            Pair<Boolean, Integer> isRetryTimes = new Pair<>(localValue <= range, regRetryTimes);

            boolean isSwitchOpen = isRetryTimes.getFirst().booleanValue();

            int retryTimes = isRetryTimes.getSecond().intValue();

            // When the switch is off, the sleep still happens but no register call is made, and
            // result keeps the last failure.
            if (isSwitchOpen) {
                result = platformPushImpl.register(context, 3000);

                AppLogger.error("AA-DuPushImpl register: index :" + index + " , result:" + result);

                //推送注册成功
                if (result.getCode() == 0) {
                    return result;
                }
            } else {
                AppLogger.error("AA-DuPushImpl register: regSwitchClose");
            }

            // Checked after each sleep, so a retry count of 0 or less still costs one delay. With
            // the default of 3 there are at most four register calls and 28 s of sleep.
            if (index >= retryTimes){
              return result;
           }

        }
    }
}
