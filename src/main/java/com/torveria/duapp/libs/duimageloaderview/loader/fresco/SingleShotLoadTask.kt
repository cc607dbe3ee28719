/*
 * Runnable that calls FrescoViewLoader.loadImage for one view at most once, using a BooleanRef
 * shared between runs as the done flag.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.ViewLoadListener
import kotlin.jvm.internal.Ref

class SingleShotLoadTask(
    private val doneFlag: Ref.BooleanRef,
    private val handler: FrescoViewLoader,
    private val loaderView: DuImageLoaderView,
    factory: ViewLoadListener,
) : Runnable {
    private val factory: LoadListener<*> = factory

    override fun run() {
        // The check and the set are separate steps, so the once-only rule holds only when runs
        // sharing the flag execute on one thread.
        if (!doneFlag.element) {
            doneFlag.element = true
            handler.loadImage(loaderView, factory as ViewLoadListener)
        }
    }
}
