/*
 * Singleton error consumer for the image save stream. It logs the throwable at debug level under
 * the tag "PictureFragment".
 */
package com.torveria.duapp.common.photo;

import io.reactivex.functions.Consumer;
import app.log2.AppLogger;

public final class SaveErrorConsumer<T> implements Consumer {
    public static final SaveErrorConsumer INSTANCE = new SaveErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        AppLogger.tag("PictureFragment").d("saveImage error", th);
    }
}
