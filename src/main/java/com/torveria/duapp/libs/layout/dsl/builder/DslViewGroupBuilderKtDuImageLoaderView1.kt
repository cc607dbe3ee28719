/*
 * A DuImageLoaderView-to-Unit function whose invoke performs no action on its argument.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

internal class DslViewGroupBuilderKtDuImageLoaderView1 : Function1<DuImageLoaderView, Unit> {
    override fun invoke(it: DuImageLoaderView) {
    }
}
