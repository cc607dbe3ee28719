/*
 * Asks the backend for freshly signed video URLs when any URL in the list carries an auth_key
 * parameter. Each attempt logs an analytics event and posts the whole list; on success onResult
 * receives the old and new lists. A failed business response logs two fail events, and the method
 * calls itself with retryCount plus one until three attempts have been made, after which onFailed
 * runs. onPositionChanged fires only on the first attempt, because the recursive calls pass null
 * for it.
 */
package com.torveria.duapp.libs.videoplayer.helper;

import android.annotation.SuppressLint;

import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.videoplayer.api.SecUrlModel;
import com.torveria.duapp.libs.videoplayer.api.VideoApi;
import com.torveria.duapp.modules.du_mall_account.ui.CommonDialogRxCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.model.BaseResponseObserver;
import api.model.JsonParamsBody;

import rxhelper.RxTransformers;
import executor.IoScheduler;

public final class VideoUrlAuthHelper {


    /**
     * Callers start with retryCount 0; the value is logged and also caps recursion at three
     * attempts.
     */
    @SuppressLint("CheckResult")
    public static void refreshSecUrls(@NotNull final  List<String> urls,
                                      final long curPosition,
                                      final int retryCount,
                                      final @NotNull String source,
                                      final @NotNull String uniqueId,
                                      final @Nullable Function1<? super Long, Unit> onPositionChanged,
                                      final @Nullable Function0<Unit> onFailed,
                                      final @NotNull Function2<? super List<String>, ? super List<String>, Unit> onResult) {
        // only urls carrying an auth key need refreshing
        Iterator<String> iterator = urls.iterator();
        String authUrl;
        // Stops at the first URL containing "auth_key="; for ["a.mp4", "b.mp4?auth_key=x"] it
        // stops at the second, and it ends with null when none match.
        do {
            if (!iterator.hasNext()) {
                authUrl = null;
                break;
            }
            authUrl = iterator.next();
        } while (!authUrl.contains("auth_key="));
        // In this case nothing is logged or requested, and neither onResult nor onFailed is
        // called.
        if (authUrl == null) {
            return;
        }
        // report the position on the first attempt only
        if (retryCount == 0) {
            if (onPositionChanged != null) {
                onPositionChanged.invoke(curPosition);
            }
        }
        // The url entry is the list's toString form, such as "[u1, u2]".
        Map<String,String> values =  MapsKt.mapOf(TuplesKt.to("url",urls.toString()),
                TuplesKt.to("curPosition",String.valueOf(curPosition)),
                TuplesKt.to("retryCount",String.valueOf(retryCount)),
                TuplesKt.to("source",source),
                TuplesKt.to("uniqueId",uniqueId));
        BM.community().logEvent("community_video_url_auth_change",values);

        HashMap<String, Object> params= new HashMap<>();
        // The request sends every URL in the list, including ones without an auth key.
        params.put("urls",urls);
        // Taken before the request, so the duration in both load events covers the full round
        // trip.
        final long startTime = System.currentTimeMillis();
        ExecutorService executor = IoScheduler.executor;
        ApiFacade.getJavaGoApi(VideoApi.class).fetchSecUrl(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))).compose(RxTransformers.sInstance.rxTransformer()).compose(
                new CommonDialogRxCallback()
        ).subscribe(new BaseResponseObserver<SecUrlModel>() {
        @Override
        public void onSuccess(SecUrlModel data) {
            // A null response or a null URL list becomes an empty list, so onResult always gets a
            // non-null new list.
            List<String> newUrls = data != null ? data.getUrls() : null;

            if (newUrls == null) {
                newUrls = CollectionsKt.emptyList();
            }


            // The original list comes first and the refreshed list second, and the callback runs
            // before the success event is logged.
            onResult.invoke(urls, newUrls);

            // record: success call
            Map<String,String> values =  MapsKt.mapOf(TuplesKt.to("url",urls.toString()),
                    TuplesKt.to("retryCount",String.valueOf(retryCount)),
                    TuplesKt.to("duration",String.valueOf(System.currentTimeMillis() - startTime)),
                    TuplesKt.to("success","1"),
                    TuplesKt.to("source",source),
                    TuplesKt.to("uniqueId",uniqueId));
            BM.community().logEvent("community_video_url_auth_change_load",values);

        }

        /**
         * 失败时上报并重试
         */
        @Override
        public void onData(int businessCode, String message, SecUrlModel data) {
            // failCount counts the attempts made so far, including this one.
            Map<String,String> values =  MapsKt.mapOf(TuplesKt.to("url",urls.toString()),
                    TuplesKt.to("failCount",String.valueOf(retryCount + 1)),
                    TuplesKt.to("msg",message),
                    TuplesKt.to("source",source),
                    TuplesKt.to("uniqueId",uniqueId));
            BM.community().logEvent("community_video_url_auth_change_fail",values);

            // record: fail call
            Map<String,String> traceValues=  MapsKt.mapOf(TuplesKt.to("url",urls.toString()),
                    TuplesKt.to("retryCount",String.valueOf(retryCount)),
                    TuplesKt.to("duration",String.valueOf(System.currentTimeMillis() - startTime)),
                    TuplesKt.to("success","0"),
                    TuplesKt.to("source",source),
                    TuplesKt.to("uniqueId",uniqueId));
           BM.community().logEvent("community_video_url_auth_change_load",traceValues);

            // Example: attempt 0 fails and retries with 1, attempt 1 fails and retries with 2, and
            // attempt 2 fails with 3 not below 3, so onFailed runs after three requests.
            if (retryCount + 1 < 3) {
                refreshSecUrls(urls, curPosition, retryCount + 1,source,uniqueId,null,onFailed,onResult);
            }else if( onFailed!= null){
                onFailed.invoke();
           }
        }

        // Retries and onFailed are driven only from onData; these overrides take no action.
        @Override
        public void onFailure(int httpCode, @NotNull String message) {
        }

        @Override
        public void onThrowable(@NotNull Throwable throwable) {
        }

        @Override
        public void onMessage(@NotNull String message) {
        }

        @Override
        public void onComplete() {
        }
    });


    }

}
