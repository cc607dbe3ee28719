/*
 * Resolves url with DuImage.resolveCacheFile(url, true), stores the file in first and the string,
 * with null as empty, in second, then counts down latch, so a thread returning from await sees
 * both.
 */
package com.torveria.duapp.libs.duimageloaderview

import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/** 解析 url 后写入结果，并通过 latch 通知等待方 */
internal class PairLoadTask constructor(
    private val url: String,
    private val latch: CountDownLatch,
    private val first: Ref.ObjectRef<File?>,
    private val second: Ref.ObjectRef<String>
) : Runnable {

    override fun run() {
        val first = DuImage.resolveCacheFile(url, true)
        this.first.element = first.first
        second.element = first.second ?: ""
        latch.countDown()
    }
}
