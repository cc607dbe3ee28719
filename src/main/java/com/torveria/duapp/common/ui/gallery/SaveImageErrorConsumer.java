/*
 * Debug-logs a failed image save; the accepted object must be a Throwable and is logged under the
 * tag "PictureFragment".
 */
package com.torveria.duapp.common.ui.gallery;

import common.function.ThrowingConsumer;

import app.log2.AppLogger;

public final class SaveImageErrorConsumer<T> implements ThrowingConsumer {
    public static final SaveImageErrorConsumer INSTANCE = new SaveImageErrorConsumer();

    @Override
    public final void accept(Object obj) {
        AppLogger.tag("PictureFragment").d("saveImage error", (Throwable) obj);
    }
}
