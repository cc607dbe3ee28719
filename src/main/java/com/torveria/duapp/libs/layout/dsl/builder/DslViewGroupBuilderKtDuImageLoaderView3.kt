/*
 * Constructs a new DuImageLoaderView with the supplied Context on each call, so every invoke
 * yields a separate instance.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

internal class DslViewGroupBuilderKtDuImageLoaderView3 : Function1<Context, DuImageLoaderView> {
    override fun invoke(context: Context): DuImageLoaderView {
        return DuImageLoaderView(context)
    }
}
