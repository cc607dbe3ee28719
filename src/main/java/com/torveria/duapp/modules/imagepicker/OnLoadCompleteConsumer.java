/*
 * Logs, then calls onDestroy on the held ImageDataSource for each value it accepts, ignoring the
 * value itself.
 */
package com.torveria.duapp.modules.imagepicker;

import app.log2.AppLogger;

import common.function.ThrowingConsumer;

public final class OnLoadCompleteConsumer implements ThrowingConsumer<Object> {
    public final ImageDataSource dataSource;

    @Override
    public final void accept(Object it) throws Exception {
        AppLogger.info("ImageDataSource onLoadComplete accept");
        this.dataSource.onDestroy();
    }


    public OnLoadCompleteConsumer(ImageDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
