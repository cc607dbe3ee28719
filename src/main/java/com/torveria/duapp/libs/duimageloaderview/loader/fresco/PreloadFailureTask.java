/*
 * Delivers a preload failure on the UI thread to the options' failureCallback and failureConsumer,
 * each receiving a Throwable built from the tag and url. Delivery is skipped when the request's
 * view is gone or unavailable.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.view.View;

import androidx.core.util.Consumer;

import com.facebook.common.logging.FLog;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** [主线程] 预加载失败时，在 UI 线程下回调失败回调。 */
public final class PreloadFailureTask implements Runnable {

    public final DuRequestOptions options;
    public final String tag;
    public final String url;
    public final FrescoRequestLoader loader;

    public PreloadFailureTask(
            DuRequestOptions options,
            String tag,
            String url,
            FrescoRequestLoader loader
    ) {
        this.options = options;
        this.tag = tag;
        this.url = url;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            Reference<View> viewRef = options.viewRef;
            // A request without a view reference always gets its callbacks. One with a reference
            // is dropped once the view is collected, hidden or detached.
            if (viewRef != null) {
                View view = viewRef.get();
                if (view == null) {
                    return;
                }
                if (FrescoRequestLoader.isViewUnavailable(view)) {
                    return;
                }
            }

            Function1<? super Throwable, Unit> failureCallback = options.failureCallback;
            if (failureCallback != null) {
                // Both receivers are called when both are set, each with its own Throwable
                // instance.
                failureCallback.invoke(new Throwable("图片预加载失败 " + tag + " url:" + url));
            }
            Consumer<? super Throwable> failureConsumer = options.failureConsumer;
            if (failureConsumer != null) {
                failureConsumer.accept(new Throwable("图片预加载失败 " + tag + " url:" + url));
            }
        } catch (Throwable t) {
            // Exceptions thrown by a callback are caught here and logged with the url, so they do
            // not reach the executor running this task.
            FLog.e("预加载失败回调处理异常兜底", url);
        }
    }
}
