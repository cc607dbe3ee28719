/*
 * A DuImageLoaderView-to-Unit function whose invoke takes the view and does nothing with it.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

internal class DslViewGroupBuilderKtDuImageLoaderView4 : Function1<DuImageLoaderView, Unit> {
    override fun invoke(it: DuImageLoaderView) {
    }
}
