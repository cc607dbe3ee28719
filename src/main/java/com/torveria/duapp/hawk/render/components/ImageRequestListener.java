package com.torveria.duapp.hawk.render.components;

import com.torveria.duapp.hawk.event.MessageEmitter;
import com.torveria.duapp.libs.duimageloaderview.options.LoadCallback;

import org.jetbrains.annotations.Nullable;

import action.AppLogBridge;

/**
 * One image load of a HawkImageComponent (a new listener per load). The page hears the outcome as
 * event 14, the image event setImageSource also sends before the load: code 1 when the image is
 * shown, code -1 with the error's message when it failed.
 */
public final class ImageRequestListener extends LoadCallback {
    public final HawkImageComponent component;

    public ImageRequestListener(HawkImageComponent component) {
        this.component = component;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
        dispatch(0, 1, "");
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        String message = throwable == null ? "" : String.valueOf(throwable.getMessage());
        AppLogBridge.logError("HWImageComponentInstance", "load failed: " + message);
        dispatch(1, -1, message);
    }

    private void dispatch(int alert, int code, String extra) {
        MessageEmitter emitter = component.eventEmitter;
        if (emitter != null) {
            String url = component.view == null ? "" : component.view.getRealUrl();
            emitter.dispatch((short) 14, MessageEmitter.buildMessage(alert, 0, code, url, extra));
        }
    }
}
