/*
 * Wraps an existing DuImageLoaderView and returns it unchanged for any Context, so repeated calls
 * hand back the same instance.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

internal class DslViewGroupBuilderKtDuImageLoaderView2(
    private val view: DuImageLoaderView
) : Function1<Context, DuImageLoaderView> {
    override fun invoke(context: Context): DuImageLoaderView {
        return view
    }
}
