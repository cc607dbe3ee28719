/*
 * Declares a preload listener that holds a constant count of zero and a shared latch with one
 * count.
 */
package com.torveria.duapp.preloader.loader;

import java.util.concurrent.CountDownLatch;

import tcking.poizon.com.dupoizonplayer.cache.PreloadListener;

public final class PreloadLoader implements PreloadListener {
    public static final int count = 0;

    private static final CountDownLatch countDownLatch = new CountDownLatch(1);
}
